package org.datacontract.schemas._2004._07.dataexchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-based JAXB binding to the schema type ArrayOfFileInfo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFileInfo")
public class ArrayOfFileInfo
{


}
