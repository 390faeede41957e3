/*
 * Supplies the JAXB registry for this package's data-exchange message types. No-argument create
 * methods hand out new request and response objects. Element-declaration methods wrap a single
 * field value in a JAXBElement that carries a fixed element name and the enclosing message class
 * as its scope. The names come from static QName constants built once from
 * ObjectFactoryStrings.decode, and several methods share one constant. No instance fields exist,
 * so each method depends only on its argument and those constants.
 */
package ru.fendelia.services.dataexchange._2014._03;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.datacontract.schemas._2004._07.dataexchange.ArrayOfFileInfo;

/**
 * The registry annotation is what lets a JAXBContext built for this package find both the plain
 * create methods and the element-declaration methods below.
 */
@XmlRegistry
public class ObjectFactory {
	/**
	 * Each QName constant is evaluated once during class initialisation, and the immutable
	 * instance is reused on every call. This one serves the fileId element of CloseFile,
	 * AppendChunk, GetFileChunk, GetProcessingStatus and MarkAsCompleted, so changing it renames
	 * the element in all five messages.
	 */
	private final static QName _CloseFileFileId_QNAME = new QName(
			ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _GetFileChunkResponseGetFileChunkResult_QNAME = new QName(
			ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _TestDatabaseCallResponseTestDatabaseCallResult_QNAME = new QName(
			ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	/**
	 * Shared by createTestDatabaseCallValue and createTestCallValue, so the value element of both
	 * messages is written with this one name.
	 */
	private final static QName _TestDatabaseCallValue_QNAME = new QName(
			ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	/**
	 * Names the binary chunk element of AppendChunk. It is separate from the fileId constant that
	 * the same message also uses.
	 */
	private final static QName _AppendChunkChunk_QNAME = new QName(
			ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _GetFileLastPositionId_QNAME = new QName(
			ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _DownloadSpeedTestResponseDownloadSpeedTestResult_QNAME = new QName(ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _TestCallResponseTestCallResult_QNAME = new QName(ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _UploadSpeedTestTestData_QNAME = new QName(ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _RegisterFileOrgFileName_QNAME = new QName(ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _RegisterFileDocType_QNAME = new QName(ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _RegisterFileTransportId_QNAME = new QName(ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	private final static QName _RegisterFileResponseRegisterFileResult_QNAME = new QName(ObjectFactoryStrings.decode(""),
			ObjectFactoryStrings.decode(""));
	/**
	 * The only constant used for a complex value rather than a string or byte array: the
	 * ArrayOfFileInfo list returned by GetFilesToDownload.
	 */
	private final static QName _GetFilesToDownloadResponseGetFilesToDownloadResult_QNAME =
			new QName(ObjectFactoryStrings.decode(""),
					ObjectFactoryStrings.decode(""));

	/**
	 * Each no-argument create method builds a new, empty instance on every call and caches
	 * nothing, so objects handed out are never shared between callers.
	 */
	public GetFilesToDownloadResponse createGetFilesToDownloadResponse() {
		return new GetFilesToDownloadResponse();
	}

	/**
	 * A RegisterFile's string fields are wrapped by createRegisterFileOrgFileName,
	 * createRegisterFileDocType and createRegisterFileTransportId further down.
	 */
	public RegisterFile createRegisterFile() {
		return new RegisterFile();
	}

	public GetProcessingStatusResponse createGetProcessingStatusResponse() {
		return new GetProcessingStatusResponse();
	}

	public TestCall createTestCall() {
		return new TestCall();
	}

	public RegisterFileResponse createRegisterFileResponse() {
		return new RegisterFileResponse();
	}

	public GetFileLastPositionResponse createGetFileLastPositionResponse() {
		return new GetFileLastPositionResponse();
	}

	public AppendChunkResponse createAppendChunkResponse() {
		return new AppendChunkResponse();
	}

	public DownloadSpeedTest createDownloadSpeedTest() {
		return new DownloadSpeedTest();
	}

	public UploadSpeedTest createUploadSpeedTest() {
		return new UploadSpeedTest();
	}

	public UploadSpeedTestResponse createUploadSpeedTestResponse() {
		return new UploadSpeedTestResponse();
	}

	public GetFileLastPosition createGetFileLastPosition() {
		return new GetFileLastPosition();
	}

	public DownloadSpeedTestResponse createDownloadSpeedTestResponse() {
		return new DownloadSpeedTestResponse();
	}

	public MarkAsCompleted createMarkAsCompleted() {
		return new MarkAsCompleted();
	}

	public GetFileChunk createGetFileChunk() {
		return new GetFileChunk();
	}

	public TestCallResponse createTestCallResponse() {
		return new TestCallResponse();
	}

	public TestDatabaseCallResponse createTestDatabaseCallResponse() {
		return new TestDatabaseCallResponse();
	}

	public CloseFileResponse createCloseFileResponse() {
		return new CloseFileResponse();
	}

	public GetProcessingStatus createGetProcessingStatus() {
		return new GetProcessingStatus();
	}

	public GetFilesToDownload createGetFilesToDownload() {
		return new GetFilesToDownload();
	}

	public TestDatabaseCall createTestDatabaseCall() {
		return new TestDatabaseCall();
	}

	public MarkAsCompletedResponse createMarkAsCompletedResponse() {
		return new MarkAsCompletedResponse();
	}

	public CloseFile createCloseFile() {
		return new CloseFile();
	}

	/**
	 * An AppendChunk needs two wrappers below: createAppendChunkChunk for its bytes and
	 * createAppendChunkFileId for its id.
	 */
	public AppendChunk createAppendChunk() {
		return new AppendChunk();
	}

	public GetFileChunkResponse createGetFileChunkResponse() {
		return new GetFileChunkResponse();
	}

	/**
	 * The scope limits this declaration to elements inside CloseFile. That is what lets the local
	 * name fileId be declared again below for four other message classes. The name written out
	 * comes from the QName constant, while the annotation gives the name and scope JAXB matches
	 * on.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = CloseFile.class)
	public JAXBElement<String> createCloseFileFileId(String value) {
		return new JAXBElement<String>(_CloseFileFileId_QNAME, String.class, CloseFile.class, value);
	}

	/**
	 * Declaring the type as byte[].class makes JAXB's default mapping write the chunk as
	 * base64Binary text.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "GetFileChunkResult", scope = GetFileChunkResponse.class)
	public JAXBElement<byte[]> createGetFileChunkResponseGetFileChunkResult(byte[] value) {
		return new JAXBElement<byte[]>(_GetFileChunkResponseGetFileChunkResult_QNAME, byte[].class, GetFileChunkResponse.class, ((byte[]) value));
	}

	/**
	 * String result of TestDatabaseCall. Its scope is the response class, not the request.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "TestDatabaseCallResult", scope = TestDatabaseCallResponse.class)
	public JAXBElement<String> createTestDatabaseCallResponseTestDatabaseCallResult(String value) {
		return new JAXBElement<String>(_TestDatabaseCallResponseTestDatabaseCallResult_QNAME, String.class, TestDatabaseCallResponse.class, value);
	}

	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "value", scope = TestDatabaseCall.class)
	public JAXBElement<String> createTestDatabaseCallValue(String value) {
		return new JAXBElement<String>(_TestDatabaseCallValue_QNAME, String.class, TestDatabaseCall.class, value);
	}

	/**
	 * Binary payload sent with each appended chunk. Like the other byte[] wrappers, it is written
	 * as base64Binary.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "chunk", scope = AppendChunk.class)
	public JAXBElement<byte[]> createAppendChunkChunk(byte[] value) {
		return new JAXBElement<byte[]>(_AppendChunkChunk_QNAME, byte[].class, AppendChunk.class, ((byte[]) value));
	}

	/**
	 * Reuses the CloseFile fileId constant. Only the scope argument, AppendChunk.class, separates
	 * this declaration from the other fileId ones.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = AppendChunk.class)
	public JAXBElement<String> createAppendChunkFileId(String value) {
		return new JAXBElement<String>(_CloseFileFileId_QNAME, String.class, AppendChunk.class, value);
	}

	/**
	 * GetFileLastPosition names its key element id rather than fileId, so it has its own constant
	 * instead of the shared one.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "id", scope = GetFileLastPosition.class)
	public JAXBElement<String> createGetFileLastPositionId(String value) {
		return new JAXBElement<String>(_GetFileLastPositionId_QNAME, String.class, GetFileLastPosition.class, value);
	}

	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "DownloadSpeedTestResult", scope = DownloadSpeedTestResponse.class)
	public JAXBElement<byte[]> createDownloadSpeedTestResponseDownloadSpeedTestResult(byte[] value) {
		return new JAXBElement<byte[]>(_DownloadSpeedTestResponseDownloadSpeedTestResult_QNAME, byte[].class, DownloadSpeedTestResponse.class, ((byte[]) value));
	}

	/**
	 * Third user of the shared fileId constant, scoped to GetFileChunk.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = GetFileChunk.class)
	public JAXBElement<String> createGetFileChunkFileId(String value) {
		return new JAXBElement<String>(_CloseFileFileId_QNAME, String.class, GetFileChunk.class, value);
	}

	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "TestCallResult", scope = TestCallResponse.class)
	public JAXBElement<String> createTestCallResponseTestCallResult(String value) {
		return new JAXBElement<String>(_TestCallResponseTestCallResult_QNAME, String.class, TestCallResponse.class, value);
	}

	/**
	 * Test payload for the upload speed check, wrapped the same way as the other byte arrays.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "testData", scope = UploadSpeedTest.class)
	public JAXBElement<byte[]> createUploadSpeedTestTestData(byte[] value) {
		return new JAXBElement<byte[]>(_UploadSpeedTestTestData_QNAME, byte[].class, UploadSpeedTest.class, ((byte[]) value));
	}

	/**
	 * The three RegisterFile wrappers each have their own constant, because their element names
	 * differ.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "orgFileName", scope = RegisterFile.class)
	public JAXBElement<String> createRegisterFileOrgFileName(String value) {
		return new JAXBElement<String>(_RegisterFileOrgFileName_QNAME, String.class, RegisterFile.class, value);
	}

	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "docType", scope = RegisterFile.class)
	public JAXBElement<String> createRegisterFileDocType(String value) {
		return new JAXBElement<String>(_RegisterFileDocType_QNAME, String.class, RegisterFile.class, value);
	}

	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "transportId", scope = RegisterFile.class)
	public JAXBElement<String> createRegisterFileTransportId(String value) {
		return new JAXBElement<String>(_RegisterFileTransportId_QNAME, String.class, RegisterFile.class, value);
	}

	/**
	 * Uses the constant declared for TestDatabaseCall's value element, so both test requests write
	 * the same element name. The scope TestCall.class keeps the two declarations apart.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "value", scope = TestCall.class)
	public JAXBElement<String> createTestCallValue(String value) {
		return new JAXBElement<String>(_TestDatabaseCallValue_QNAME, String.class, TestCall.class, value);
	}

	/**
	 * String result returned for a RegisterFile request.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "RegisterFileResult", scope = RegisterFileResponse.class)
	public JAXBElement<String> createRegisterFileResponseRegisterFileResult(String value) {
		return new JAXBElement<String>(_RegisterFileResponseRegisterFileResult_QNAME, String.class, RegisterFileResponse.class, value);
	}

	/**
	 * Fourth user of the shared fileId constant, scoped to GetProcessingStatus.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = GetProcessingStatus.class)
	public JAXBElement<String> createGetProcessingStatusFileId(String value) {
		return new JAXBElement<String>(_CloseFileFileId_QNAME, String.class, GetProcessingStatus.class, value);
	}

	/**
	 * The declared type ArrayOfFileInfo.class tells JAXB to marshal the list through that class's
	 * own mapping. That class comes from a separate schema package.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "GetFilesToDownloadResult", scope = GetFilesToDownloadResponse.class)
	public JAXBElement<ArrayOfFileInfo> createGetFilesToDownloadResponseGetFilesToDownloadResult(ArrayOfFileInfo value) {
		return new JAXBElement<ArrayOfFileInfo>(_GetFilesToDownloadResponseGetFilesToDownloadResult_QNAME,
				ArrayOfFileInfo.class, GetFilesToDownloadResponse.class, value);
	}

	/**
	 * Last of the five fileId declarations sharing _CloseFileFileId_QNAME, scoped to
	 * MarkAsCompleted.
	 */
	@XmlElementDecl(namespace = "http://www.fendelia.ru/services/DataExchange/2014/03/", name = "fileId", scope = MarkAsCompleted.class)
	public JAXBElement<String> createMarkAsCompletedFileId(String value) {
		return new JAXBElement<String>(_CloseFileFileId_QNAME, String.class, MarkAsCompleted.class, value);
	}

}
