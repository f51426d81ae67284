/*
 * Forwards SAX events for document start, element start and end, and character data to an
 * SvgDocumentParser. endDocument does nothing.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlContentHandler extends DefaultHandler2 {
    public final SvgDocumentParser handler;

    public XmlContentHandler(SvgDocumentParser handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void characters(char[] chars, int start, int length) throws VisitException {
        // SAX may split one run of text across several calls, so handleText can receive pieces of
        // the same text one after another.
        String text = new String(chars, start, length);
        handler.handleText(text);
    }

    @Override
    public final void endDocument() {}

    @Override
    public final void endElement(String uri, String localName, String qName) {
        handler.handleEndElement(uri, localName, qName);
    }

    @Override
    public final void processingInstruction(String target, String data) {
        // The instruction's data is scanned as attributes through a TextScanner, and the handler
        // is not called for processing instructions.
        SvgDocumentParser.parseAttributes(new TextScanner(data));
        target.equals("xml-stylesheet");
    }

    @Override
    public final void startDocument() {
        handler.handleStartDocument();
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws VisitException {
        handler.handleStartElement(uri, localName, qName, attributes);
    }
}
