package ru.fendelia.services.dataexchange._2014._03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.namespace.QName;

import org.datacontract.schemas._2004._07.system.ArgumentNullException;
import org.datacontract.schemas._2004._07.system.SystemException;
import org.datacontract.schemas._2004._07.system_data.DbException;
import org.datacontract.schemas._2004._07.system_data.SqlException;
import org.junit.Test;

public class IUploadServiceBindingTest {

    @Test
    public void registriesBindDataContractsAndFaultDetails() throws Exception {
        // The context holds exactly the classes in IUploadService's @XmlSeeAlso list. Without that
        // annotation, getAnnotation returns null and this line throws.
        JAXBContext context = JAXBContext.newInstance(IUploadService.class.getAnnotation(XmlSeeAlso.class).value());

        StringWriter xml = new StringWriter();
        // The declared type SystemException holds an ArgumentNullException value, which makes JAXB
        // write an xsi:type attribute naming the subclass.
        context.createMarshaller().marshal(new JAXBElement<SystemException>(new QName("detail"),
                SystemException.class, new ArgumentNullException()), xml);
        assertTrue(xml.toString(), xml.toString().contains("type=\"ArgumentNullException\""));

        Unmarshaller unmarshaller = context.createUnmarshaller();
        // getValue unwraps a JAXBElement if one is returned. Exact class equality rejects a
        // superclass binding.
        assertEquals(SqlException.class, JAXBIntrospector.getValue(unmarshaller.unmarshal(new StringReader(
                "<SqlException xmlns=\"http://schemas.datacontract.org/2004/07/System.Data.SqlClient\"/>"))).getClass());
        assertEquals(DbException.class, JAXBIntrospector.getValue(unmarshaller.unmarshal(new StringReader(
                "<DbException xmlns=\"http://schemas.datacontract.org/2004/07/System.Data.Common\"/>"))).getClass());
    }
}
