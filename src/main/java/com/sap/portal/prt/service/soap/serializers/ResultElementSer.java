/*
 * Converts ResultElement objects to and from SOAP-encoded XML, acting as both serializer and
 * deserializer. The constructor fills a shared table that maps each of the nine field names to a
 * TypeDescription. Both directions use that table to check nillability, to choose attribute
 * encoding and to find a fallback XML type. Reading runs unmarshall, then deserializeXMLElement
 * once for child elements and once for attributes; the values are collected by local name and then
 * copied into a registry-created instance through its setters. Writing creates one element for the
 * object, then hands each field in a fixed order to the serializer the registry holds for that
 * field's Java class, setting the context's attribute flag before each call.
 */
package com.sap.portal.prt.service.soap.serializers;

import com.sapportals.portal.prt.service.soap.ISOAPMessageContext;
import com.sapportals.portal.prt.service.soap.ISOAPParamConstants;
import com.sapportals.portal.prt.service.soap.SOAPParameter;
import com.sapportals.portal.prt.service.soap.decoding.SOAPDeserializer;
import com.sapportals.portal.prt.service.soap.encoding.SOAPSerializer;
import com.sapportals.portal.prt.service.soap.exception.PRTFaultSerializator;
import com.sapportals.portal.prt.service.soap.exception.SOAPServiceException;
import com.sapportals.portal.prt.service.soap.mapping.ISpecializedRegistry;
import com.sapportals.portal.prt.service.soap.mapping.SOAPRegistry;
import com.sapportals.portal.prt.service.soap.util.QName;
import com.sapportals.portal.prt.service.soap.util.TypeDescription;
import com.sapportals.portal.prt.service.soap.util.XMLValueEncoder;
import com.sapportals.portal.prt.service.soap.util.XMLValueExtractor;
import com.sapportals.portal.prt.service.soap.wsdl.ITypes;
import com.tutorial.wsdl2service.DirectoryCategory;
import com.tutorial.wsdl2service.ResultElement;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.soap.Name;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;

/** 
 *    SOAP serializer and deserializer for ResultElement.
 *  */ 
public class ResultElementSer  implements SOAPSerializer, SOAPDeserializer{
	 /**
	  * Class objects are cached on first use by the inline null checks below, so later lookups
	  * reuse the stored value instead of calling classForName again.
	  */
	 static Class stringClass;
	 static Class directoryCategoryClass;
	 static Class resultElementClass;
	/**
	 * Describes one field: its Java class, its local element name, and the XML Schema type used
	 * when an incoming element carries no type of its own. These initializers call classForName,
	 * so a missing class makes loading this serializer fail with NoClassDefFoundError.
	 */
	private static TypeDescription TYPE_CACHEDSIZE = new TypeDescription((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass), "cachedSize", false, "", false, new QName("http://www.w3.org/2001/XMLSchema","string"));
	private static TypeDescription TYPE_HOSTNAME = new TypeDescription((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass), "hostName", false, "", false, new QName("http://www.w3.org/2001/XMLSchema","string"));
	private static TypeDescription TYPE_SNIPPET = new TypeDescription((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass), "snippet", false, "", false, new QName("http://www.w3.org/2001/XMLSchema","string"));
	/**
	 * Unlike the string fields, directoryCategory is typed as a complex type in the service's own
	 * namespace. Reading and writing it therefore go to whatever deserializer or serializer the
	 * registry holds for that QName or for DirectoryCategory.
	 */
	private static TypeDescription TYPE_DIRECTORYCATEGORY = new TypeDescription((directoryCategoryClass == null ?directoryCategoryClass =classForName("com.tutorial.wsdl2service.DirectoryCategory"): directoryCategoryClass), "directoryCategory", false, "", false, new QName("urn:GoogleSearch","DirectoryCategory"));
	/**
	 * Uses the primitive boolean class directly, so no name lookup is needed; marshall boxes this
	 * value and never checks it for null.
	 */
	private static TypeDescription TYPE_RELATEDINFORMATIONPRESENT = new TypeDescription(boolean.class, "relatedInformationPresent", false, "", false, new QName("http://www.w3.org/2001/XMLSchema","boolean"));
	private static TypeDescription TYPE_DIRECTORYTITLE = new TypeDescription((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass), "directoryTitle", false, "", false, new QName("http://www.w3.org/2001/XMLSchema","string"));
	private static TypeDescription TYPE_SUMMARY = new TypeDescription((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass), "summary", false, "", false, new QName("http://www.w3.org/2001/XMLSchema","string"));
	private static TypeDescription TYPE_URL = new TypeDescription((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass), "URL", false, "", false, new QName("http://www.w3.org/2001/XMLSchema","string"));
	private static TypeDescription TYPE_TITLE = new TypeDescription((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass), "title", false, "", false, new QName("http://www.w3.org/2001/XMLSchema","string"));
	/**
	 * Static, yet assigned in the constructor: each new instance replaces the table with a fresh
	 * one holding the same nine entries. It is null until the first instance is built, so
	 * unmarshall and marshall depend on a constructor having run. Entries are only read by key, so
	 * the Hashtable's iteration order plays no part.
	 */
	private static Hashtable mm_listParams = null;



	 public ResultElementSer(){
		 mm_listParams = new Hashtable();
		mm_listParams.put("URL",TYPE_URL);
		mm_listParams.put("title",TYPE_TITLE);
		mm_listParams.put("hostName",TYPE_HOSTNAME);
		mm_listParams.put("directoryCategory",TYPE_DIRECTORYCATEGORY);
		mm_listParams.put("relatedInformationPresent",TYPE_RELATEDINFORMATIONPRESENT);
		mm_listParams.put("summary",TYPE_SUMMARY);
		mm_listParams.put("cachedSize",TYPE_CACHEDSIZE);
		mm_listParams.put("snippet",TYPE_SNIPPET);
		mm_listParams.put("directoryTitle",TYPE_DIRECTORYTITLE);
	 }



/**
 * Builds a ResultElement from one SOAP element. The instance comes from the service's specialized
 * registry rather than from new, and fields absent from the XML keep the values that instance
 * starts with. Names found in the XML that are not among the nine fields are collected but never
 * applied.
 */
public SOAPParameter unmarshall(java.lang.String inScopeEncStyle, QName elementType, javax.xml.soap.SOAPElement element, com.sapportals.portal.prt.service.soap.ISOAPMessageContext context){
	HashMap listparams = new HashMap();
		ResultElement obj = (ResultElement) 
SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).createIntance((resultElementClass == null ?resultElementClass =classForName("com.tutorial.wsdl2service.ResultElement"): resultElementClass));
			// A null instance means the registry could not create one; it is reported as a fault
			// before any XML is read.
			if(obj == null){
	 			throw new PRTFaultSerializator("Could not create the object", (new Exception("Could not create the object")));
			}
		Iterator iter = element.getChildElements();
		ISpecializedRegistry reg = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName());
		// Child elements are read first and attributes second, into the same map. An attribute
		// with the same local name as a child element therefore replaces the child's value.
		deserializeXMLElement(inScopeEncStyle,context,listparams,iter,reg,element);
		iter = element.getAllAttributes();
		deserializeXMLElement(inScopeEncStyle,context,listparams,iter,reg,element);
			// Each value is copied only when its key is present. A field stored with a null value
			// (allowed for nillable or unknown names) still reaches its setter as null.
			Object obj_URL = listparams.get("URL");
				if(obj_URL != null)
					obj.setURL((java.lang.String) ((SOAPParameter) obj_URL).getValue());
			Object obj_Title = listparams.get("title");
				if(obj_Title != null)
					obj.setTitle((java.lang.String) ((SOAPParameter) obj_Title).getValue());
			Object obj_HostName = listparams.get("hostName");
				if(obj_HostName != null)
					obj.setHostName((java.lang.String) ((SOAPParameter) obj_HostName).getValue());
			Object obj_DirectoryCategory = listparams.get("directoryCategory");
				if(obj_DirectoryCategory != null)
					obj.setDirectoryCategory((DirectoryCategory) ((SOAPParameter) obj_DirectoryCategory).getValue());
			// The stored value is cast to Boolean, so the boolean deserializer has to return a
			// Boolean object or a ClassCastException follows.
			Object obj_RelatedInformationPresent = listparams.get("relatedInformationPresent");
				if(obj_RelatedInformationPresent != null)
					obj.setRelatedInformationPresent((java.lang.Boolean) ((SOAPParameter) obj_RelatedInformationPresent).getValue());
			Object obj_Summary = listparams.get("summary");
				if(obj_Summary != null)
					obj.setSummary((java.lang.String) ((SOAPParameter) obj_Summary).getValue());
			Object obj_CachedSize = listparams.get("cachedSize");
				if(obj_CachedSize != null)
					obj.setCachedSize((java.lang.String) ((SOAPParameter) obj_CachedSize).getValue());
			Object obj_Snippet = listparams.get("snippet");
				if(obj_Snippet != null)
					obj.setSnippet((java.lang.String) ((SOAPParameter) obj_Snippet).getValue());
			Object obj_DirectoryTitle = listparams.get("directoryTitle");
				if(obj_DirectoryTitle != null)
					obj.setDirectoryTitle((java.lang.String) ((SOAPParameter) obj_DirectoryTitle).getValue());
	// The returned parameter pairs the caller's element type QName with the ResultElement class
	// and the filled instance.
	return new SOAPParameter (elementType, (resultElementClass == null ?resultElementClass =classForName("com.tutorial.wsdl2service.ResultElement"): resultElementClass),obj);
}

/**
 * Deserializes the child elements or attribute names from iter into listparams, keyed by local name.
 */
private void deserializeXMLElement(String inScopeEncStyle,ISOAPMessageContext context,HashMap listparams,Iterator iter,ISpecializedRegistry reg,SOAPElement element) throws PRTFaultSerializator{
	Object objIter = null;
		javax.xml.soap.SOAPElement item = null;
		javax.xml.soap.Name itemName = null;
		String nameParam = null;
		// Items are either SOAPElement children or Name attribute keys; anything else is skipped.
		// For an element, item is set and itemName is null; for an attribute it is the reverse,
		// and later steps branch on which of the two is non-null.
		while (iter.hasNext()) {
			objIter = iter.next();
			if(objIter instanceof SOAPElement){
				item = (javax.xml.soap.SOAPElement) objIter;
				itemName = null;
				nameParam = item.getElementName().getLocalName();
			}else if(objIter instanceof Name){
				item = null;
				itemName = (javax.xml.soap.Name) objIter;
				nameParam = itemName.getLocalName();
			}else{
				continue;
			}
		TypeDescription typedesc = null;
		if(mm_listParams.containsKey(nameParam)){
			typedesc = (TypeDescription)mm_listParams.get(nameParam);
		}
		// Skips only attributes whose name is not one of the known fields. Unknown child elements
		// go on and are deserialized from their own type information.
		if(! ( typedesc != null ||	item != null || itemName == null)){
			continue;
		}
		// An element explicitly marked as null is dropped when its field is unknown or nillable,
		// and is a fault otherwise. Nothing is put in listparams for it, so unmarshall leaves that
		// field untouched.
		if(  item != null && XMLValueExtractor.isValueNull(item)){
			if(typedesc == null || typedesc.isNillable()){
				continue;
			}else{
				throw new PRTFaultSerializator("Could not create the object", (new Exception("The parameter " + nameParam + " is null but in WSDL definition this field cannot be null")));	
			}
		}
		ISOAPMessageContext contextElement = null;
		if(item != null){
			// A child element gets its own derived context. An attribute shares the parent's
			// context, so the attribute settings made below change the caller's context too.
			contextElement = context.getChildSOAPMessageContext(context, item);	
		}else{
			contextElement = context;
		}
		QName qparam = null;
		// References are resolved before the type is read, so the type lookup below sees the
		// element returned by getSOAPElementFromRef rather than the referring one.
		item = XMLValueExtractor.getSOAPElementFromRef(item, contextElement);
		if(item != null){
			qparam = XMLValueExtractor.getQNameForElement(item,contextElement);
		}
		boolean arrayModeForce = false;
		// When the XML states no type, the field's declared type decides. Example: a
		// relatedInformationPresent element without a type annotation resolves to the xsd boolean
		// QName from its TypeDescription. An array-typed field would first resolve to SOAP_ARRAY
		// so that the array deserializer is found.
		if(qparam == null && typedesc != null){
			if(typedesc.getTypeClass() != null){
				if(typedesc.getTypeClass().isArray()){
					qparam = ISOAPParamConstants.SOAP_ARRAY;
					arrayModeForce = true;
				}else{
					qparam = typedesc.getQname();
				}
			}else{
				qparam = typedesc.getQname();
			}
		}
		// Reached for an unknown element that carries no type of its own, since no TypeDescription
		// can supply one.
		if(qparam == null){
			throw new PRTFaultSerializator("Could not deserialize the object", (new Exception("Cannot found the type of the parameter "+ nameParam)));
		}
		// The deserializer is always looked up under the SOAP encoding namespace, whatever
		// inScopeEncStyle holds.
		SOAPDeserializer dser = reg.getDeserializer(qparam,"http://schemas.xmlsoap.org/soap/encoding/");
		if(dser == null){
			throw new PRTFaultSerializator("The Deserializer for " + qparam.getLocalPart() + " not found or not supported by the soap service!.", this, new Exception("Deserializer not found or not supported"));
		}
		if(typedesc != null){
			// Only a non-empty default value is passed on to the context for the deserializer to
			// use.
			if(typedesc.getDefaultValue() != null && typedesc.getDefaultValue().length() > 0){
				contextElement.addDefaultValue(typedesc.getDefaultValue());
			}
			// A known attribute-typed field that arrives as an attribute has no element to read
			// from, because item is null. The context is therefore switched to attribute mode and
			// given the raw attribute text.
			if(typedesc.isAttributeType() && itemName != null){
				contextElement.setEncodedAsAttribute(true);
				contextElement.addValueOfAttribute(element.getAttributeValue(itemName));
			}
			if(typedesc.getTypeClass() != null){
				// Once SOAP_ARRAY has picked the deserializer, the field's own QName is restored
				// so the deserializer is given the declared array type.
				if(arrayModeForce && typedesc.getTypeClass().isArray()){
					qparam = typedesc.getQname();
				}
			}
		}
		// A known element-typed field that arrived as an attribute is dropped here, after the
		// context changes above have already been made.
		if( typedesc != null && !typedesc.isAttributeType() && item == null){
			continue;
		}
		// For attributes item is null, so the value has to come from the context state prepared
		// above.
		SOAPParameter soapparam = dser.unmarshall(inScopeEncStyle,qparam,item,contextElement);
		// Null results are kept for unknown or nillable names and are a fault otherwise. A later
		// item with the same local name overwrites an earlier one.
		if( soapparam.getValue() == null){
			if(typedesc == null)
				listparams.put(nameParam, soapparam);
			else if(typedesc.isNillable()){
				listparams.put(nameParam, soapparam);	
			}else{
				throw new PRTFaultSerializator("Could not create the object", (new Exception("The parameter " + nameParam + " is null after deserialization but in WSDL definition this field cannot be null")));	
			}
		}else{
			listparams.put(nameParam, soapparam);	
		}
		
	}
}




/**
 * Writes objectToSerialize as a child named nameParam under parentElement, typed with the QName
 * the registry gives ResultElement, then writes each field as a child of that new element. The XML
 * order of the fields is the order of the blocks below, not the constructor's table order.
 */
public void marshall(java.lang.String inScopeEncStyle, java.lang.Class elementType, SOAPEnvelope envelope, javax.xml.soap.SOAPElement parentElement, java.lang.Object objectToSerialize , java.lang.String nameParam, com.sapportals.portal.prt.service.soap.ISOAPMessageContext context)
throws SOAPServiceException{
	SOAPSerializer serKey = null;
	TypeDescription typeDescParam = null;
	// The type QName is looked up for the current encoding style first. If nothing is registered
	// for that style, the registry's entry that takes no encoding style is used instead.
	QName nameResultElement = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getElementType((resultElementClass == null ?resultElementClass =classForName("com.tutorial.wsdl2service.ResultElement"): resultElementClass), context.getEncodingStyle());
	if(nameResultElement == null){
		nameResultElement = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getElementType((resultElementClass == null ?resultElementClass =classForName("com.tutorial.wsdl2service.ResultElement"): resultElementClass)).getQName();
	}
	// The namespace prefix is reused when the context already declares one; otherwise a new
	// declaration is added, so the type value written next can refer to it.
	String prefix = context.getPrefixForNamespace(nameResultElement.getNamespaceURI());
	if(prefix == null){
		prefix = context.addNamespaceDeclaration(nameResultElement.getNamespaceURI());
	}
	SOAPElement responseElement = XMLValueEncoder.addSOAPElement(envelope, parentElement, nameParam, prefix,"type", XMLValueEncoder.constructValueforType(nameResultElement.getNamespaceURI(),nameResultElement.getLocalPart(),context),null,context);
	try{
	// The element is created before this null check, so a null object still produces an empty
	// element. It gets xsi:nil set to true only when isNullable accepts elementType, and no fields
	// are written. Failures in this step are wrapped in PRTFaultSerializator with the converted
	// cause.
	if(objectToSerialize == null){
			if(XMLValueEncoder.isNullable(elementType)){
			responseElement.addAttribute(envelope.createName("nil", "xsi","http://www.w3.org/2001/XMLSchema-instance"),"true");
			}
			return;
	}
	}catch(Exception ex){
		throw new PRTFaultSerializator(ex.toString(),this,XMLValueEncoder.convertFromException(ex));
	}catch(Throwable th){
		throw new PRTFaultSerializator(th.toString(),this,XMLValueEncoder.convertFromException(th));
	}	
	// Each field block below follows the same steps. It rejects a null value for a non-nillable
	// field and sets the shared context's attribute flag for that field. It then fetches the
	// registry serializer for the field's declared class and encoding style, and calls it with the
	// value's runtime class, or with the declared class when the value is null. The flag has to be
	// set before each call because every field serializer reads the same context.
	ResultElement obj = (ResultElement) objectToSerialize;
	typeDescParam = null;
	typeDescParam = (TypeDescription) mm_listParams.get("URL");
	if(typeDescParam != null){
		if(obj.getURL() == null){
			if(! typeDescParam.isNillable())
			throw new PRTFaultSerializator("Could not serialize the object", (new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null")));	
		}
			
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass),context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		// Example: a non-null URL passes String as its runtime class. A null URL on a nillable
		// field passes the cached String class with a null value, leaving the null handling to the
		// String serializer.
		Class elementType_URL = (obj.getURL() != null)? obj.getURL().getClass():(stringClass == null ?stringClass =classForName("java.lang.String"): stringClass);
		serKey.marshall(context.getEncodingStyle(),elementType_URL, envelope, responseElement, obj.getURL(),"URL", context);
	typeDescParam = null;
	typeDescParam = (TypeDescription) mm_listParams.get("title");
	if(typeDescParam != null){
		if(obj.getTitle() == null){
			if(! typeDescParam.isNillable())
			throw new PRTFaultSerializator("Could not serialize the object", (new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null")));	
		}
			
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass),context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		Class elementType_Title = (obj.getTitle() != null)? obj.getTitle().getClass():(stringClass == null ?stringClass =classForName("java.lang.String"): stringClass);
		serKey.marshall(context.getEncodingStyle(),elementType_Title, envelope, responseElement, obj.getTitle(),"title", context);
	typeDescParam = null;
	typeDescParam = (TypeDescription) mm_listParams.get("hostName");
	if(typeDescParam != null){
		if(obj.getHostName() == null){
			if(! typeDescParam.isNillable())
			throw new PRTFaultSerializator("Could not serialize the object", (new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null")));	
		}
			
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass),context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		Class elementType_HostName = (obj.getHostName() != null)? obj.getHostName().getClass():(stringClass == null ?stringClass =classForName("java.lang.String"): stringClass);
		serKey.marshall(context.getEncodingStyle(),elementType_HostName, envelope, responseElement, obj.getHostName(),"hostName", context);
	typeDescParam = null;
	typeDescParam = (TypeDescription) mm_listParams.get("directoryCategory");
	if(typeDescParam != null){
		if(obj.getDirectoryCategory() == null){
			if(! typeDescParam.isNillable())
			throw new PRTFaultSerializator("Could not serialize the object", (new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null")));	
		}
			
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		// Looked up by DirectoryCategory's class, so the nested object is written under
		// responseElement by whatever serializer the service registers for that class.
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer((directoryCategoryClass == null ?directoryCategoryClass =classForName("com.tutorial.wsdl2service.DirectoryCategory"): directoryCategoryClass),context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for com.tutorial.wsdl2service.DirectoryCategory not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		Class elementType_DirectoryCategory = (obj.getDirectoryCategory() != null)? obj.getDirectoryCategory().getClass():(directoryCategoryClass == null ?directoryCategoryClass =classForName("com.tutorial.wsdl2service.DirectoryCategory"): directoryCategoryClass);
		serKey.marshall(context.getEncodingStyle(),elementType_DirectoryCategory, envelope, responseElement, obj.getDirectoryCategory(),"directoryCategory", context);
	typeDescParam = null;
	// No null check is made for this field because the getter returns a primitive. The value is
	// boxed into a Boolean before it is passed on, while the declared type passed stays
	// boolean.class.
	typeDescParam = (TypeDescription) mm_listParams.get("relatedInformationPresent");
	if(typeDescParam != null){
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(boolean.class,context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for boolean not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		serKey.marshall(context.getEncodingStyle(),boolean.class, envelope, responseElement, new Boolean(obj.isRelatedInformationPresent()),"relatedInformationPresent", context);
	typeDescParam = null;
	typeDescParam = (TypeDescription) mm_listParams.get("summary");
	if(typeDescParam != null){
		if(obj.getSummary() == null){
			if(! typeDescParam.isNillable())
			throw new PRTFaultSerializator("Could not serialize the object", (new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null")));	
		}
			
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass),context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		Class elementType_Summary = (obj.getSummary() != null)? obj.getSummary().getClass():(stringClass == null ?stringClass =classForName("java.lang.String"): stringClass);
		serKey.marshall(context.getEncodingStyle(),elementType_Summary, envelope, responseElement, obj.getSummary(),"summary", context);
	typeDescParam = null;
	typeDescParam = (TypeDescription) mm_listParams.get("cachedSize");
	if(typeDescParam != null){
		if(obj.getCachedSize() == null){
			if(! typeDescParam.isNillable())
			throw new PRTFaultSerializator("Could not serialize the object", (new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null")));	
		}
			
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass),context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		Class elementType_CachedSize = (obj.getCachedSize() != null)? obj.getCachedSize().getClass():(stringClass == null ?stringClass =classForName("java.lang.String"): stringClass);
		serKey.marshall(context.getEncodingStyle(),elementType_CachedSize, envelope, responseElement, obj.getCachedSize(),"cachedSize", context);
	typeDescParam = null;
	typeDescParam = (TypeDescription) mm_listParams.get("snippet");
	if(typeDescParam != null){
		if(obj.getSnippet() == null){
			if(! typeDescParam.isNillable())
			throw new PRTFaultSerializator("Could not serialize the object", (new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null")));	
		}
			
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass),context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		Class elementType_Snippet = (obj.getSnippet() != null)? obj.getSnippet().getClass():(stringClass == null ?stringClass =classForName("java.lang.String"): stringClass);
		serKey.marshall(context.getEncodingStyle(),elementType_Snippet, envelope, responseElement, obj.getSnippet(),"snippet", context);
	typeDescParam = null;
	typeDescParam = (TypeDescription) mm_listParams.get("directoryTitle");
	if(typeDescParam != null){
		if(obj.getDirectoryTitle() == null){
			if(! typeDescParam.isNillable())
			throw new PRTFaultSerializator("Could not serialize the object", (new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null")));	
		}
			
		if(typeDescParam.isAttributeType()){
			context.setEncodedAsAttribute(true);
		}else {
			context.setEncodedAsAttribute(false);
		}
	}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer((stringClass == null ?stringClass =classForName("java.lang.String"): stringClass),context.getEncodingStyle());
		if(serKey == null){
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
		}
		Class elementType_DirectoryTitle = (obj.getDirectoryTitle() != null)? obj.getDirectoryTitle().getClass():(stringClass == null ?stringClass =classForName("java.lang.String"): stringClass);
		// After this last field, the context's attribute flag stays as this block set it, so a
		// caller reusing the context sees that value.
		serKey.marshall(context.getEncodingStyle(),elementType_DirectoryTitle, envelope, responseElement, obj.getDirectoryTitle(),"directoryTitle", context);
}

public boolean writeSchema(ITypes type) throws Exception{
	return true;
}

/**
 * Resolves a class by name with Class.forName and rethrows ClassNotFoundException as
 * NoClassDefFoundError, an unchecked error. That lets it be called from static field initializers
 * and inline expressions without a throws clause.
 */
static Class classForName(String pClassName) {
        try {
            return (Class.forName(pClassName));
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } 

}
