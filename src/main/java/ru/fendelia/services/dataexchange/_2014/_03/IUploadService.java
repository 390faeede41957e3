package ru.fendelia.services.dataexchange._2014._03;

import java.math.BigInteger;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Every wrapper, parameter and result below uses this namespace. Each SOAP action is this
 * namespace followed by IUploadService/ and the operation name. Both must stay in step with the
 * service contract, because elements in another namespace do not bind. Offsets and positions are
 * BigInteger, so they have no long range limit. Only getFileLastPosition and appendChunk declare
 * faults, as checked exceptions for ArgumentNullException and SqlException. registerFile and
 * markAsCompleted declare none.
 */
@WebService(name = "IUploadService", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
@XmlSeeAlso({
    // Both factories are listed so that the JAXB context also knows their types, and not only the
    // types reachable from the method signatures.
    org.datacontract.schemas._2004._07.system_data.ObjectFactory.class,
    ru.fendelia.services.dataexchange._2014._03.ObjectFactory.class
})
public interface IUploadService {


    /**
     * 
     * @param orgFileName
     * @param docType
     * @param transportId
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "RegisterFile", action = "http://www.fendelia.ru/services/DataExchange/2014/03/IUploadService/RegisterFile")
    @WebResult(name = "RegisterFileResult", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    @RequestWrapper(localName = "RegisterFile", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    @ResponseWrapper(localName = "RegisterFileResponse", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    public String registerFile(
        @WebParam(name = "orgFileName", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        String orgFileName,
        @WebParam(name = "docType", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        String docType,
        @WebParam(name = "transportId", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        String transportId);

    /**
     * 
     * @param id
     * @return
     *     returns java.math.BigInteger
     * @throws IUploadServiceGetFileLastPositionArgumentNullExceptionFaultFaultMessage
     * @throws IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage
     */
    @WebMethod(operationName = "GetFileLastPosition", action = "http://www.fendelia.ru/services/DataExchange/2014/03/IUploadService/GetFileLastPosition")
    @WebResult(name = "GetFileLastPositionResult", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    @RequestWrapper(localName = "GetFileLastPosition", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    @ResponseWrapper(localName = "GetFileLastPositionResponse", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    public BigInteger getFileLastPosition(
        @WebParam(name = "id", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        String id)
        throws IUploadServiceGetFileLastPositionArgumentNullExceptionFaultFaultMessage, IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage
    ;

    /**
     * 
     * @param fileId
     * @param startOffset
     * @param endOffset
     * @param chunk
     * @throws IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage
     * @throws IUploadServiceAppendChunkSqlExceptionFaultFaultMessage
     */
    @WebMethod(operationName = "AppendChunk", action = "http://www.fendelia.ru/services/DataExchange/2014/03/IUploadService/AppendChunk")
    @RequestWrapper(localName = "AppendChunk", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    @ResponseWrapper(localName = "AppendChunkResponse", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    public void appendChunk(
        @WebParam(name = "fileId", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        String fileId,
        @WebParam(name = "startOffset", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        BigInteger startOffset,
        @WebParam(name = "endOffset", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        BigInteger endOffset,
        @WebParam(name = "chunk", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        byte[] chunk)
        throws IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage, IUploadServiceAppendChunkSqlExceptionFaultFaultMessage
    ;

    /**
     * 
     * @param fileId
     */
    @WebMethod(operationName = "MarkAsCompleted", action = "http://www.fendelia.ru/services/DataExchange/2014/03/IUploadService/MarkAsCompleted")
    @RequestWrapper(localName = "MarkAsCompleted", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    @ResponseWrapper(localName = "MarkAsCompletedResponse", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
    public void markAsCompleted(
        @WebParam(name = "fileId", targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/")
        String fileId);

}
