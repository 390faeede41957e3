package org.datacontract.schemas._2004._07.system;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-based JAXB binding to the schema type ArgumentException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArgumentException")
@XmlSeeAlso({
    // Listing the subclass adds it to the JAXB context, so an ArgumentNullException detail can be
    // unmarshalled too.
    ArgumentNullException.class
})
public class ArgumentException
    extends SystemException
{


}
