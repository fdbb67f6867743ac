package com.dalveza.scoreboard.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Reads and parses the XML document at an address. A parse failure is thrown as an IOException.
 */
public class XmlReader {
    public Document getDocument(URL url) throws IOException {
        try (InputStream inputStream = url.openStream()) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        }
    }
}
