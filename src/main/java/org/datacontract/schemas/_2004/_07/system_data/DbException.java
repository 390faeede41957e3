package org.datacontract.schemas._2004._07.system_data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.system_runtime.ExternalException;

/**
 * Field-based JAXB binding to the schema type DbException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DbException")
public class DbException
    extends ExternalException
{


}
