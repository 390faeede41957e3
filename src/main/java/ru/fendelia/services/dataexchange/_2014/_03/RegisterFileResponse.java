package ru.fendelia.services.dataexchange._2014._03;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields and FIELD access, the response element carries no content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class RegisterFileResponse {


}
