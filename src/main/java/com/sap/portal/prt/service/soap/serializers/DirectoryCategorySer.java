/*
 * Converts DirectoryCategory objects to and from SOAP XML for the portal SOAP service. A static
 * table maps the two string fields' local names to their TypeDescriptions. unmarshall passes the
 * parent's child elements and then its attributes through deserializeXMLElement, which picks a
 * deserializer for each item from the service's specialized registry and gathers the results in a
 * name-keyed map; the matching entries are then copied onto a new instance. marshall writes one
 * typed child element and hands each field, in a fixed order, to the registry's String serializer.
 * Class objects are cached lazily in static fields through classForName.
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

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.soap.Name;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;

/**
 * The <code>Serializer/Deserializer</code> for the type DirectoryCategory.
 */
public class DirectoryCategorySer  implements SOAPSerializer,SOAPDeserializer {
	/**
	 * The information for the parameter "specialEncoding"
	 */	
	private static TypeDescription TYPE_SPECIALENCODING = new TypeDescription(String.class,"specialEncoding",false,"",false,new QName("http://www.w3.org/2001/XMLSchema","string"));

	/**
	 * The information for the parameter "fullViewableName"
	 */	
	private static TypeDescription TYPE_FULLVIEWABLENAME = new TypeDescription(String.class,"fullViewableName",false,"",false,new QName("http://www.w3.org/2001/XMLSchema","string"));

	/**
	 * The map of elements for the type DirectoryCategory
	 */
	private static Hashtable mm_listParams = null;

	/**
	 * The constructor
	 */
	public DirectoryCategorySer()
	{
		super();
		// Each new instance replaces the shared static table with a new one holding the same two
		// entries, so the table is filled before any instance method on that instance can read it.
		mm_listParams = new Hashtable();
		mm_listParams.put("specialEncoding",TYPE_SPECIALENCODING);
		mm_listParams.put("fullViewableName",TYPE_FULLVIEWABLENAME);
	}

	/**
	 * Deserialize the object DirectoryCategory and put all the decoded information inside
	 *  @param inScopeEncStyle the encoding style for this envelope
	 *  @param elementType the qname of the SOAPElement
	 *  @param parent the element holding the param (DirectoryCategory)
	 *  @param context the SOAP message context
	 */
	public SOAPParameter unmarshall(String inScopeEncStyle,QName elementType,SOAPElement parent,ISOAPMessageContext context)
	{
		HashMap listparams = new HashMap();
		// The instance comes from the service's specialized registry rather than a direct
		// constructor call, and the Class is cached on first use; a null result is turned into a
		// fault instead of failing later in the setters.
		DirectoryCategory obj = (DirectoryCategory)SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).createIntance(directoryCategoryClass != null ? directoryCategoryClass : (directoryCategoryClass = classForName("com.tutorial.wsdl2service.DirectoryCategory")));
		if (obj == null)
		{
			throw new PRTFaultSerializator("Could not create the object", new Exception("Could not create the object"));
		}
		// Child elements are decoded first and attributes second into the same map, so an
		// attribute whose local name matches a child element's replaces that element's entry when
		// the map is filled.
		Iterator iter = parent.getChildElements();
		ISpecializedRegistry reg = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName());
		deserializeXMLElement(inScopeEncStyle,context,listparams,iter,reg,parent);
		iter = parent.getAllAttributes();
		deserializeXMLElement(inScopeEncStyle,context,listparams,iter,reg,parent);
		// A field with no map entry keeps whatever value the new instance already had. Entries are
		// cast to String, so the chosen deserializer must return a String value.
		Object specialEncodingValue = listparams.get("specialEncoding");
		if (specialEncodingValue != null) {
			obj.setSpecialEncoding((String)((SOAPParameter)specialEncodingValue).getValue());
		}
		Object fullViewableNameValue = listparams.get("fullViewableName");
		if (fullViewableNameValue != null) {
			obj.setFullViewableName((String)((SOAPParameter)fullViewableNameValue).getValue());
		}
		// The result carries the element's qname, not the registry type name, together with the
		// DirectoryCategory class.
		return new SOAPParameter(elementType,directoryCategoryClass != null ? directoryCategoryClass : (directoryCategoryClass = classForName("com.tutorial.wsdl2service.DirectoryCategory")),obj); 
	}

	/**
	 * Deserialize the child elements or attributes given by the iterator and put the decoded parameters into the map
	 *  @param inScopeEncStyle the encoding style for this envelope
	 *  @param context the SOAP message context
	 *  @param listparams the map receiving the decoded parameters
	 *  @param iter the child elements or attribute names to decode
	 *  @param reg the specialized registry of the service
	 *  @param element the element owning the children or attributes
	 */	
	private void deserializeXMLElement(String inScopeEncStyle,
									ISOAPMessageContext context,
									HashMap listparams,
									Iterator iter,
									ISpecializedRegistry reg,
									SOAPElement element) throws PRTFaultSerializator
	{
		SOAPElement item = null;
		Name itemName = null;
		String nameParam = null;
		while (iter.hasNext()) {
			Object objIter = iter.next();
			// Iterator items that are neither SOAPElement nor Name are skipped. For each handled
			// item, exactly one of item and itemName is set.
			if (objIter instanceof SOAPElement)
			{
				item = (SOAPElement)objIter;
				itemName = null;
				nameParam = item.getElementName().getLocalName();
			}
			else
				if (objIter instanceof Name)
				{
					item = null;
					itemName = (Name)objIter;
					nameParam = itemName.getLocalName();
				}
				else
					continue;
			TypeDescription typedesc = null;
			if (mm_listParams.containsKey(nameParam))
				typedesc = (TypeDescription)mm_listParams.get(nameParam);
			// Attributes with no table entry are dropped. Unknown child elements go on and need
			// their own type, found at the next steps, or they fault when qparam stays null.
			if ((typedesc == null) && (item == null) && (itemName != null))
				 continue;
			if (item != null)
				if (XMLValueExtractor.isValueNull(item))
				{
					if (typedesc != null)
						if (!typedesc.isNillable())
							throw new PRTFaultSerializator("Could not create the object",new Exception("The parameter "+nameParam+" is null but in WSDL definition this field cannot be null"));
					continue;
				}
			ISOAPMessageContext contextElement = null;
			// Child elements get their own child context. Attributes reuse the caller's context,
			// so the attribute flags set below are written to that shared context.
			if (item!=null)
			{
				contextElement = context.getChildSOAPMessageContext(context,item);
			}
			else
				contextElement = context;
			QName qparam = null;
			//Look into the element if there is the reference to another Element, then do the change
			item = XMLValueExtractor.getSOAPElementFromRef(item, contextElement);
			if (item != null)
				qparam = XMLValueExtractor.getQNameForElement(item, contextElement);
			boolean arrayModeForce = false;
			// When the element carries no type, the declared type is used. For an array class, the
			// SOAP array type is used for the lookup and arrayModeForce is set, so qparam is
			// switched back to the declared qname once the deserializer is found. For example, a
			// String[] field without a type attribute picks the array deserializer but passes it
			// the field's own qname.
			if (qparam == null)
			{
				if (typedesc != null) {
					if (typedesc.getTypeClass()!=null) {
						if (typedesc.getTypeClass().isArray()) {
							qparam = ISOAPParamConstants.SOAP_ARRAY;
							arrayModeForce = true;
						}
						else
						{
							qparam = typedesc.getQname();
						}
					}
					else
					{
						qparam = typedesc.getQname();
					}
				}
				if (qparam == null)
					throw new PRTFaultSerializator("Could not deserialize the object",new Exception("Cannot found the type of the parameter "+nameParam));
			}
			// The lookup always uses the SOAP encoding namespace, whatever inScopeEncStyle holds.
			SOAPDeserializer dser = reg.getDeserializer(qparam,"http://schemas.xmlsoap.org/soap/encoding/");
			// The deserializer is looked up before the attribute check below, so a missing
			// deserializer faults even for an item that would then be skipped.
			if (dser == null)
				throw new PRTFaultSerializator("The Deserializer for " + qparam.getLocalPart() + " not found or not supported by the soap service!.",this,new Exception ("Deserializer not found or not supported"));
			if (typedesc != null)
			{
				// Only a non-empty default value is passed to the context.
				if (typedesc.getDefaultValue() != null && typedesc.getDefaultValue().length() > 0)
				{
					contextElement.addDefaultValue(typedesc.getDefaultValue());
				}
				// An attribute-typed field found as an attribute marks the context and passes the
				// raw attribute string, since item is null in that case.
				if (typedesc.isAttributeType() && (itemName != null))
				{
					contextElement.setEncodedAsAttribute(true);
					contextElement.addValueOfAttribute(element.getAttributeValue(itemName));
				}
				if (typedesc.getTypeClass() != null)
					if (arrayModeForce && typedesc.getTypeClass().isArray())
					{
						qparam = typedesc.getQname();
					}
			}
			// A known element-typed field that turns up only as an attribute is skipped here.
			if ((typedesc != null) && !typedesc.isAttributeType() && (item == null))
				continue;
			SOAPParameter soapparam = dser.unmarshall(inScopeEncStyle,qparam,item,contextElement);				
			// A null result is a fault only for a known, non-nillable field. Unknown names are
			// still stored in the map but are never read by unmarshall.
			if ((soapparam.getValue()==null) && (typedesc != null))
				if (!typedesc.isNillable())
					throw new PRTFaultSerializator("Could not create the object",new Exception("The parameter "+nameParam+" is null after deserialization but in WSDL definition this field cannot be null"));
			listparams.put(nameParam,soapparam);
		}
	}
	/**
	 * Serialize the object DirectoryCategory and put all the encoded information inside
	 *  @param inScopeEncStyle the encoding style for this envelope
	 *  @param elementType the class of the object
	 *  @param env the current SOAPEnvelope
	 *  @param retElement the parent element
	 *  @param oParam the real object to serialize
	 *  @param nameParam the parameter's name
	 *  @param context the SOAP message context
	 *  @throws SOAPServiceException
	 */
	public void marshall(String inScopeEncStyle,Class elementType,SOAPEnvelope env,SOAPElement retElement, Object oParam, String nameParam,ISOAPMessageContext context) throws SOAPServiceException {
		SOAPSerializer serKey = null;
		TypeDescription typeDescParam = null;
		// The schema type name is looked up by class and encoding style first, then by class alone
		// through the registry entry's QName.
		QName nameDirectoryCategory = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getElementType(directoryCategoryClass != null ? directoryCategoryClass : (directoryCategoryClass = classForName("com.tutorial.wsdl2service.DirectoryCategory")),context.getEncodingStyle());
		if (nameDirectoryCategory == null)
			nameDirectoryCategory = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getElementType(directoryCategoryClass != null ? directoryCategoryClass : (directoryCategoryClass = classForName("com.tutorial.wsdl2service.DirectoryCategory"))).getQName();
		// The prefix already bound to the type's namespace is reused; otherwise a new namespace
		// declaration is added and its prefix used.
		String prefix = context.getPrefixForNamespace(nameDirectoryCategory.getNamespaceURI());
		if (prefix == null) {
			prefix = context.addNamespaceDeclaration(nameDirectoryCategory.getNamespaceURI());
		}
		// The child element is created before the null check, so even a null object produces an
		// element named nameParam.
		SOAPElement child = XMLValueEncoder.addSOAPElement(env,retElement,nameParam,prefix,"type",XMLValueEncoder.constructValueforType(nameDirectoryCategory.getNamespaceURI(),nameDirectoryCategory.getLocalPart(),context),null,context);
		try {
			// For null, xsi:nil="true" is added only when elementType is nullable; otherwise the
			// element stays empty. In both cases no fields are written.
			if (oParam == null) {
				if (XMLValueEncoder.isNullable(elementType)) 
					child.addAttribute( env.createName("nil", "xsi", "http://www.w3.org/2001/XMLSchema-instance"), "true");
				return;
			}
		}
		catch (java.lang.Exception ex) {
			throw new PRTFaultSerializator(ex.toString(),this,XMLValueEncoder.convertFromException(ex));	
		}
		catch (java.lang.Throwable thex) {
			throw new PRTFaultSerializator(thex.toString(),this,XMLValueEncoder.convertFromException(thex));	
		}
		com.tutorial.wsdl2service.DirectoryCategory obj = (DirectoryCategory) oParam;
		typeDescParam = null;
		// Fields are written in this order, which sets the order of the child elements in the XML.
		typeDescParam = (TypeDescription) mm_listParams.get("specialEncoding");
		if (typeDescParam != null)
		{
			if (obj.getSpecialEncoding() == null && !typeDescParam.isNillable())
				throw new PRTFaultSerializator("Could not serialize the object",new Exception("The parameter "+typeDescParam.getName()+" is null before the serialization but in WSDL definition this field cannot be null"));
			// The attribute flag on the shared context is set anew before each field. If a field's
			// description is missing, the flag left by the previous field stays in effect.
			if (typeDescParam.isAttributeType())
				context.setEncodedAsAttribute(true);
			else
				context.setEncodedAsAttribute(false);
		}
		// The String serializer is looked up again for each field using the context's encoding
		// style; a missing one is a fault.
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),context.getEncodingStyle());
		if (serKey == null)
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.",this,new Exception ("Serializer not found or not supported"));
		Class cSpecialEncoding = null;
		// The value's runtime class is passed when it is present. A null value falls back to
		// String, so the serializer still gets a class to write with.
		if (obj.getSpecialEncoding() != null)
			cSpecialEncoding = obj.getSpecialEncoding().getClass();
		else
			cSpecialEncoding = stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
		serKey.marshall(context.getEncodingStyle(),cSpecialEncoding,env,child,obj.getSpecialEncoding(),"specialEncoding",context);
		typeDescParam = null;
		typeDescParam = (TypeDescription) mm_listParams.get("fullViewableName");
		if (typeDescParam != null)
		{
			if (obj.getFullViewableName() == null && !typeDescParam.isNillable())
				throw new PRTFaultSerializator("Could not serialize the object",new Exception("The parameter "+typeDescParam.getName()+" is null before the serialization but in WSDL definition this field cannot be null"));
			if (typeDescParam.isAttributeType())
				context.setEncodedAsAttribute(true);
			else
				context.setEncodedAsAttribute(false);
		}
		serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),context.getEncodingStyle());
		if (serKey == null)
			throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.",this,new Exception ("Serializer not found or not supported"));
		Class cFullViewableName = null;
		if (obj.getFullViewableName() != null)
			cFullViewableName = obj.getFullViewableName().getClass();
		else
			cFullViewableName = stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
		serKey.marshall(context.getEncodingStyle(),cFullViewableName,env,child,obj.getFullViewableName(),"fullViewableName",context);
	}

	/**
	 * Write the SOAPElement for this objects in the WSDL file under Types XmlSchema
	 *  @param type The specialized WSDL file generator 
	 */
	public boolean writeSchema(ITypes type) throws Exception {
		// No schema elements are written; the method just reports success.
		return true;
	}
	/**
	 * Both Class fields are filled on first use by the conditional expressions above and are
	 * shared by all instances.
	 */
	static Class stringClass;
	static Class directoryCategoryClass;
	/**
	 * A ClassNotFoundException is turned into the unchecked NoClassDefFoundError, so the inline
	 * lookups need no try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
