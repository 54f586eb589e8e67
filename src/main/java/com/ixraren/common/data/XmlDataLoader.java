/*
 * Parses the HTTP body with a SAX parser and lets subclasses build the result through callbacks.
 * An XmlHandler asks newResult for an empty T at document start. It then reports each start tag
 * with its attributes and each end tag with its collected text, passing that same T every time,
 * and the filled T is returned after parsing.
 */
package com.ixraren.common.data;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public abstract class XmlDataLoader<T> extends HttpDataLoader<T> {
	@Override
	protected final T parseStream(InputStream is) throws IOException {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// do not resolve external entities where the parser allows turning them off
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {
			}
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			XmlHandler handler = new XmlHandler(this);
			reader.setContentHandler(handler);
			// Parser configuration and SAX errors are printed and give null; an IOException from
			// reading propagates to the caller.
			reader.parse(new InputSource(is));
			return (T) handler.getResult();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	protected abstract T newResult();
	protected abstract void onEndElement(String name, String text, T result);
	protected abstract void onStartElement(String name, T result, Attributes attributes);
}
