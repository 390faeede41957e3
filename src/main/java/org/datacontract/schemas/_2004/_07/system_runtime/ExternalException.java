package org.datacontract.schemas._2004._07.system_runtime;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.system.SystemException;

/**
 * Field-based JAXB binding to the schema type ExternalException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalException")
public class ExternalException
    extends SystemException
{


}
