/*
 * Base for parsers that turn a DOM Document into an AdsDocument, with XPath and attribute helpers
 * for subclasses. Every helper compiles its expression on each call using the single XPath created
 * in the constructor, and XPath objects are not thread-safe. Text results are trimmed, and blank
 * text becomes null. List results pass each text through the parser's resolve with the given
 * namespace.
 */
package com.cytevan.ads;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.namespace.NamespaceContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

abstract class AdsDocumentBuilder {
	
	/**
	 * Used here only to resolve each value that evaluateList returns.
	 */
	protected AdsParser namespaceResolver;
	protected String 	text;
	protected XPath 	xpath;
	
	public AdsDocumentBuilder(AdsParser desciptionDocument) {
		
		this.namespaceResolver = desciptionDocument;
		XPathFactory xpathfactory = XPathFactory.newInstance();
		this.xpath = xpathfactory.newXPath();
	}
	
	public abstract AdsDocument parseDocument(Document document);
	
	protected Node evaluateNode(Object source, String expression) throws XPathExpressionException {
		
		XPathExpression expr = this.xpath.compile(expression);
		// Returns null when nothing matches.
		return (Node) expr.evaluate(source, XPathConstants.NODE);
	}
	
	protected String evaluateText(Object source, String expression) throws XPathExpressionException {
		
		XPathExpression expr = this.xpath.compile(expression);
		Node node = (Node) expr.evaluate(source, XPathConstants.NODE);
		// Null covers both a missing node and a node whose text is blank.
		if (node == null) return null;
		return this.getNodeText(node);
	}
	
	protected Integer getInteger(NamedNodeMap attributes, String name) throws NumberFormatException {
		
		String value = this.getAttribute(attributes, name);
		// " 30 " gives 30 after trimming, while "abc" throws NumberFormatException.
		return (value == null) ? null : Integer.valueOf(value);
	}
	
	protected Long getLong(NamedNodeMap attributes, String name) throws NumberFormatException {
		
		String value = this.getAttribute(attributes, name);
		return (value == null) ? null : Long.valueOf(value);
	}
	
	protected String getAttribute(NamedNodeMap attributes, String name) {
		
		// A null map, as DOM returns for nodes other than elements, gives null.
		if(attributes == null) return null;
		Node node = attributes.getNamedItem(name);
		if(node == null) return null;
		String value = null;
		try {
			value = node.getNodeValue();
		} catch(DOMException e) {}
		if(value == null) return null;
		return value.trim();
	}
	
	protected List<String> evaluateList(Object source, String expression, String nameSpace) throws XPathExpressionException {
				
		XPathExpression expr = this.xpath.compile(expression);			
		// Blank nodes yield null text, and that null is still passed to resolve and added to the
		// list.
		NodeList nodeList = (NodeList)expr.evaluate(source, XPathConstants.NODESET);
		int size = nodeList.getLength();		
		List<String> returnValue = new ArrayList<String>(size);
		String value;
		for(int i = 0; i < size; i++) {			
			value = this.getNodeText(nodeList.item(i));
			returnValue.add(this.namespaceResolver.resolve(nameSpace, value));
		}
		return returnValue;
	}
	
	protected Float getFloat(NamedNodeMap attributes, String name) throws NumberFormatException {
		
		String value = this.getAttribute(attributes, name);
		return (value == null) ? null : Float.valueOf(value);
	}
	
	protected String getNodeText(Node node) {
		
		String value = node.getTextContent();
		if(value == null) return null;
		value = value.trim();
		return (value.isEmpty()) ? null : value;
	}
	
	protected Boolean getBoolean(NamedNodeMap attributes, String name) throws NumberFormatException {
		
		String value = this.getAttribute(attributes, name);
		if (value == null) return null;

		// "1" gives true. Boolean.valueOf is true only for "true" in any case, so "0", "yes" or
		// "abc" give false, and nothing here throws.
		if(value.equals("1")) return true;
		return Boolean.valueOf(value);
	}
	
	protected String serializeNodes(NodeList nodeList) throws TransformerException {
		
		DOMSource source = new DOMSource();
		StringWriter out = new StringWriter();
	    StreamResult result = new StreamResult(out);
	    Transformer transformer = TransformerFactory.newInstance().newTransformer();
	    // Omitting the declaration keeps it from being repeated between concatenated nodes.
	    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		int size = nodeList.getLength();		
		// Every node is written to the same writer, joined with no separator.
		for(int i = 0; i < size; i++) {
			source.setNode(nodeList.item(i));
			transformer.transform(source, result);
		}
	    String value = out.toString();
		if(value == null) return null;
		value = value.trim();
		// An empty node list, or nodes that produce only whitespace, give null.
		return (value.isEmpty()) ? null : value;
	}
	
	/**
	 * Resolves prefixes from the given map, returning an empty string for an unknown prefix rather
	 * than null.
	 */
	protected class AdsNamespaceContext implements NamespaceContext {
		
		protected Map<String, String> contextMap;
		
		public AdsNamespaceContext(Map<String, String> contextMap) {
			
			this.contextMap = contextMap;
		}

		public String getNamespaceURI(String prefix) {
			
			// A null prefix throws NullPointerException with this message.
			Objects.requireNonNull(prefix, "Invalid namespace prefix");
			String uri = this.contextMap.get(prefix);
			return (uri == null) ? "" : uri;
		}

		public String getPrefix(String namespaceURI) {
			
			// Reverse lookup from URI to prefix is not supported and returns null.
			return null;
		}

		public Iterator getPrefixes(String namespaceURI) {
			
			return null;
		}
	}
}
