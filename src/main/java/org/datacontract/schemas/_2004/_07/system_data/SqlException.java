package org.datacontract.schemas._2004._07.system_data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-based JAXB binding to the schema type SqlException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SqlException")
public class SqlException
    extends DbException
{


}
