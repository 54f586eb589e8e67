/*
 * SAX handler that forwards element events to an XmlDataLoader and keeps the result object and a
 * text buffer between them.
 */
package com.ixraren.common.data;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class XmlHandler extends DefaultHandler {
	private final XmlDataLoader loader;
	private Object result;
	private StringBuilder textBuffer;

	@Override
	public final void characters(char[] buffer, int start, int length) {
		textBuffer.append(buffer, start, length);
	}

	@Override
	public final void endDocument() {
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// An empty localName falls back to the qualified name, so the loader still gets a usable
		// tag name.
		if (localName.length() <= 0) 
			localName = qName;
		loader.onEndElement(localName, textBuffer.toString(), result);
	}

	@Override
	public final void startDocument() {
		result = loader.newResult();
		textBuffer = new StringBuilder(20);
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (localName.length() <= 0) 
			localName = qName;
		loader.onStartElement(localName, result, attributes);
    	// The buffer is cleared only at start tags, so for <a><b>x</b>y</a> the end of b gets "x"
    	// and the end of a gets "xy".
    	textBuffer.delete(0, textBuffer.length());
	}
	
	public final Object getResult() {
		return result;
	}

	XmlHandler(XmlDataLoader loader) {
		super();
		this.loader = loader;
	}
}
