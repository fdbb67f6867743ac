/*
 * Fetches the latest published version string from an XML document whose URL and element name come
 * from a subclass. The constructor stores the reader and fetches once, and refreshVersion can be
 * called again later to update the value.
 */
package com.dalveza.scoreboard.data;

import com.dalveza.scoreboard.util.XmlReader;

import java.io.IOException;
import java.net.URL;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public abstract class CurrentVersion {
    /**
     * Static, so every instance shares one version and one reader, and the most recently
     * constructed instance's reader is the one used.
     */
    private static String version;
    private static XmlReader xmlReader;

    public CurrentVersion(XmlReader xmlReader) {
        CurrentVersion.xmlReader = xmlReader;
        try {
            refreshVersion();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected abstract String getVersionTagName();
    protected abstract String getVersionURL();

    public String getVersion() {
        return version;
    }

    public void refreshVersion() throws IOException {
        Document versionDocument = xmlReader.getDocument(new URL(getVersionURL()));
        NodeList scoreboardNodes = versionDocument.getElementsByTagName(getVersionTagName());
        // Takes the value of the first attribute of the first element with the subclass's tag
        // name.
        version = scoreboardNodes.item(0).getAttributes().item(0).getNodeValue();
    }
}
