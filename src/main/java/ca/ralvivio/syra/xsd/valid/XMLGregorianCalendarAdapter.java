/*
 * Converts JAXB date text in "yyyy-MM-dd" form to and from XMLGregorianCalendar. Unmarshal parses
 * the text to a Date and builds the calendar from a GregorianCalendar. Marshal turns the
 * calendar's instant back into that pattern.
 */
package ca.ralvivio.syra.xsd.valid;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class XMLGregorianCalendarAdapter extends XmlAdapter<String, XMLGregorianCalendar> {

    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public XMLGregorianCalendar unmarshal(String date) throws Exception {
        // The parse uses the JVM default time zone, so the Date is local midnight of that day.
        Date utilDate = df.parse(date);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(utilDate);
        DatatypeFactory dataType = DatatypeFactory.newInstance();
        XMLGregorianCalendar retXmlCal = dataType.newXMLGregorianCalendar(cal);

        return retXmlCal;
    }

    @Override
    public String marshal(XMLGregorianCalendar date) throws Exception {
        // The format uses the same default zone, so an unmarshalled value marshals back to the
        // same day text.
        return df.format(new Timestamp(date.toGregorianCalendar().getTimeInMillis()));
    }
}
