/*
 * Builds a JAX-WS client for the upload service. A static initializer parses the default WSDL URL
 * once, when the class loads, and stores any parse failure instead of throwing it. The
 * constructors without a URL get that location through __getWsdlLocation, which rethrows the
 * stored failure. The other constructors take a location from the caller. The port getters return
 * an IUploadService proxy for a named port.
 */
package ru.fendelia.services.dataexchange._2014._03;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(
        name = "UploadService",
        targetNamespace = "http://www.fendelia.ru/services/DataExchange/2014/03/",
        wsdlLocation = "file:/D:/NetBeansProjects/transporter/terminal-ws-sender/src/main/resources/wsdl/DataExchange.UploadService_1.wsdl"
)
public class UploadService extends Service {

    private final static URL UPLOADSERVICE_WSDL_LOCATION;
    /**
     * Holds the wrapped parse failure, or null. It is assigned together with the location, so
     * exactly one of the two ends up non-null.
     */
    private final static WebServiceException UPLOADSERVICE_EXCEPTION;
    private final static QName UPLOADSERVICE_QNAME = new QName(UploadStrings.decode(""), UploadStrings.decode(""));

    static {
        URL url = null;
        WebServiceException e = null;
        // The MalformedURLException is wrapped, not thrown, so loading the class never fails here.
        // The error shows up only when a default-location constructor runs.
        try {
            url = new URL(UploadStrings.decode(""));
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        UPLOADSERVICE_WSDL_LOCATION = url;
        UPLOADSERVICE_EXCEPTION = e;
    }

    public UploadService() {
        super(__getWsdlLocation(), UPLOADSERVICE_QNAME);
    }

    public UploadService(WebServiceFeature... features) {
        super(__getWsdlLocation(), UPLOADSERVICE_QNAME, features);
    }

    /**
     * Constructors that take a URL skip the stored default, so they still work if the default
     * location failed to parse.
     */
    public UploadService(URL wsdlLocation) {
        super(wsdlLocation, UPLOADSERVICE_QNAME);
    }

    public UploadService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, UPLOADSERVICE_QNAME, features);
    }

    public UploadService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UploadService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return возвращает IUploadService
     */
    @WebEndpoint(name = "BasicHttpBinding_IUploadService")
    public IUploadService getBasicHttpBindingIUploadService() {
        // Builds the port QName from two decoded strings and asks the base Service for a proxy
        // that implements IUploadService.
        return super.getPort(new QName(UploadStrings.decode(""), UploadStrings.decode("")), IUploadService.class);
    }

    /**
     * @param features A list of <code>javax.xml.ws.WebServiceFeature</code> to configure on the proxy. Supported
     * features not in the <code>features</code> parameter will have their default values.
     * @return возвращает IUploadService
     */
    @WebEndpoint(name = "BasicHttpBinding_IUploadService")
    public IUploadService getBasicHttpBindingIUploadService(WebServiceFeature... features) {
        // The features configure only this proxy, not the Service itself.
        return super.getPort(new QName(UploadEndpointStrings.decode(""), UploadEndpointStrings.decode("")), IUploadService.class, features);
    }

    private static URL __getWsdlLocation() {
        // Every call rethrows the same stored exception instance, so each default-location
        // construction fails in the same way.
        if (UPLOADSERVICE_EXCEPTION != null) {
            throw UPLOADSERVICE_EXCEPTION;
        }
        return UPLOADSERVICE_WSDL_LOCATION;
    }

}
