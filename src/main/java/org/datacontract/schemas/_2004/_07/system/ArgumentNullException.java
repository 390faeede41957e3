package org.datacontract.schemas._2004._07.system;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-based JAXB binding to the schema type ArgumentNullException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArgumentNullException")
public class ArgumentNullException
    extends ArgumentException
{


}
