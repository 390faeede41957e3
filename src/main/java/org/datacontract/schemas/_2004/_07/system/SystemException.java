package org.datacontract.schemas._2004._07.system;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.system_runtime.ExternalException;

/**
 * Field-based JAXB binding to the schema type SystemException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemException")
@XmlSeeAlso({
    // Registers the subtypes so JAXB can bind them where a SystemException is expected.
    ArgumentException.class,
    ExternalException.class
})
public class SystemException
    extends Exception
{


}
