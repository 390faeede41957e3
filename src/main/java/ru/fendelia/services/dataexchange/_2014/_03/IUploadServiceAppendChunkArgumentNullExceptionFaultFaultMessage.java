package ru.fendelia.services.dataexchange._2014._03;

import javax.xml.ws.WebFault;

import org.datacontract.schemas._2004._07.system.ArgumentNullException;

/**
 * JAX-WS maps a SOAP fault whose detail is an ArgumentNullException element in this namespace to
 * this exception.
 */
@WebFault(name = "ArgumentNullException", targetNamespace = "http://schemas.datacontract.org/2004/07/System")
public class IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private ArgumentNullException faultInfo;

    /**
     * 
     * @param faultInfo
     * @param message
     */
    public IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage(String message, ArgumentNullException faultInfo) {
        super(message);
        // faultInfo is stored as given and may be null. getFaultInfo hands back that same
        // reference.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param faultInfo
     * @param cause
     * @param message
     */
    public IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage(String message, ArgumentNullException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: org.datacontract.schemas._2004._07.system.ArgumentNullException
     */
    public ArgumentNullException getFaultInfo() {
        return faultInfo;
    }

}
