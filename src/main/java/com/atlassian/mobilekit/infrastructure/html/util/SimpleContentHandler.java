/*
 * Gives a SAX ContentHandler whose eleven callbacks all do nothing, so a parser driven with a
 * subclass silently drops every event that subclass leaves alone; being abstract, it is used only
 * through such subclasses.
 */
package com.atlassian.mobilekit.infrastructure.html.util;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A SAX content handler that ignores every event; subclasses override the events they need.
 */
public abstract class SimpleContentHandler implements ContentHandler {

    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
    }

    /**
     * Under SAX, only ch[start] to ch[start + length - 1] is text, and the parser may reuse the
     * array, so an override should copy that range out.
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
    }
}
