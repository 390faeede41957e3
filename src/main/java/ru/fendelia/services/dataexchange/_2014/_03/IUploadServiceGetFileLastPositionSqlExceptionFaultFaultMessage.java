package ru.fendelia.services.dataexchange._2014._03;

import javax.xml.ws.WebFault;

import org.datacontract.schemas._2004._07.system_data.SqlException;

/**
 * This class shares the SqlException element name and namespace with the AppendChunk fault. The
 * operation that throws it decides which class is used.
 */
@WebFault(name = "SqlException", targetNamespace = "http://schemas.datacontract.org/2004/07/System.Data.SqlClient")
public class IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SqlException faultInfo;

    /**
     * 
     * @param faultInfo
     * @param message
     */
    public IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage(String message, SqlException faultInfo) {
        super(message);
        // The bean is stored as given. getFaultInfo may return null if the caller passed null.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param faultInfo
     * @param cause
     * @param message
     */
    public IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage(String message, SqlException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: org.datacontract.schemas._2004._07.system_data.SqlException
     */
    public SqlException getFaultInfo() {
        return faultInfo;
    }

}
