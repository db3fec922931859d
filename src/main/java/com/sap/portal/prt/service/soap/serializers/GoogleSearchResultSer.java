/*
 * Converts a GoogleSearchResult object to and from its SOAP XML element for the portal SOAP
 * service. unmarshall passes the element's children, then its attributes, through
 * deserializeXMLElement. That method looks up each name in the static mm_listParams table, picks a
 * deserializer from the service's specialized registry and collects the results by local name.
 * unmarshall then copies the collected values into setters. marshall writes one typed element,
 * then the eleven fields in a fixed order, each through a registry serializer, after setting the
 * shared context's attribute flag from that field's TypeDescription. Class objects are loaded
 * lazily through loadClass and cached in static fields that all methods share.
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

import javax.xml.soap.SOAPElement;

/**
 * Implements both serializer interfaces, so one instance, holding no per-call state, handles the
 * XML-to-object and object-to-XML directions for the same type.
 */
public class GoogleSearchResultSer implements SOAPSerializer, SOAPDeserializer
{

    /**
     * Builds a fresh GoogleSearchResult through the service's registry and fills it from the SOAP
     * element. Any field whose name is absent from the XML, or is skipped as a nil element, keeps
     * whatever value the registry-created instance had. Returns a SOAPParameter pairing the
     * caller's elementType QName with the GoogleSearchResult class and the filled object.
     */
    public SOAPParameter unmarshall(String inScopeEncStyle, QName elementType, SOAPElement element, ISOAPMessageContext context)
    {

        // Maps a field's local name (for example "searchQuery") to the SOAPParameter that a nested
        // deserializer produced for it; deserializeXMLElement fills it and the setter block below
        // reads it.
        HashMap listparams = new HashMap();

        // The instance comes from the specialized registry of the service named in the context,
        // not from a constructor; the class argument is loaded once and cached in
        // googleSearchResultClass for every later call.
        com.tutorial.wsdl2service.GoogleSearchResult obj = (com.tutorial.wsdl2service.GoogleSearchResult) SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).createIntance(googleSearchResultClass == null ? (googleSearchResultClass = loadClass("com.tutorial.wsdl2service.GoogleSearchResult")) : googleSearchResultClass);
        // A registry that cannot build the class returns null here, and that becomes a
        // serialization fault rather than a NullPointerException in the setters below.
        if(obj == null)
        {
            throw new PRTFaultSerializator("Could not create the object", new Exception("Could not create the object"));
        }

        // getChildElements can also yield non-element nodes; deserializeXMLElement drops anything
        // that is neither a SOAPElement nor a Name.
        Iterator iter = element.getChildElements();

        ISpecializedRegistry reg = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName());
        // Child elements go first, so that the attribute pass below can overwrite an entry with
        // the same local name when its description marks it as an attribute type.
        deserializeXMLElement(inScopeEncStyle, context, listparams, iter, reg, element);

        // getAllAttributes yields Name objects rather than elements, which deserializeXMLElement
        // treats as attributes whose value is read from the parent element.
        iter = element.getAllAttributes();
        deserializeXMLElement(inScopeEncStyle, context, listparams, iter, reg, element);

        // Each block unboxes the stored value with a cast that assumes the nested deserializer
        // returned the wrapper type. For example, an endIndex element deserialized as xsd:int
        // yields an Integer 10, which becomes setEndIndex(10). Any other value type would throw
        // ClassCastException.
        Object obj_EndIndex = listparams.get("endIndex");
        if(obj_EndIndex != null)
            obj.setEndIndex(((Integer) ((SOAPParameter) obj_EndIndex).getValue()).intValue());
        // Array fields take the deserialized value as a typed array directly, so the array
        // deserializer must produce a ResultElement[] and not an Object[].
        Object obj_ResultElements = listparams.get("resultElements");
        if(obj_ResultElements != null)
            obj.setResultElements((ResultElement[]) ((SOAPParameter) obj_ResultElements).getValue());
        Object obj_SearchTips = listparams.get("searchTips");
        if(obj_SearchTips != null)
            obj.setSearchTips((String) ((SOAPParameter) obj_SearchTips).getValue());
        Object obj_SearchTime = listparams.get("searchTime");
        if(obj_SearchTime != null)
            obj.setSearchTime(((Double) ((SOAPParameter) obj_SearchTime).getValue()).doubleValue());
        Object obj_DocumentFiltering = listparams.get("documentFiltering");
        if(obj_DocumentFiltering != null)
            obj.setDocumentFiltering(((Boolean) ((SOAPParameter) obj_DocumentFiltering).getValue()).booleanValue());
        Object obj_DirectoryCategories = listparams.get("directoryCategories");
        if(obj_DirectoryCategories != null)
            obj.setDirectoryCategories((DirectoryCategory[]) ((SOAPParameter) obj_DirectoryCategories).getValue());
        Object obj_EstimatedTotalResultsCount = listparams.get("estimatedTotalResultsCount");
        if(obj_EstimatedTotalResultsCount != null)
            obj.setEstimatedTotalResultsCount(((Integer) ((SOAPParameter) obj_EstimatedTotalResultsCount).getValue()).intValue());
        Object obj_EstimateIsExact = listparams.get("estimateIsExact");
        if(obj_EstimateIsExact != null)
            obj.setEstimateIsExact(((Boolean) ((SOAPParameter) obj_EstimateIsExact).getValue()).booleanValue());
        Object obj_StartIndex = listparams.get("startIndex");
        if(obj_StartIndex != null)
            obj.setStartIndex(((Integer) ((SOAPParameter) obj_StartIndex).getValue()).intValue());
        Object obj_SearchQuery = listparams.get("searchQuery");
        if(obj_SearchQuery != null)
            obj.setSearchQuery((String) ((SOAPParameter) obj_SearchQuery).getValue());
        Object obj_SearchComments = listparams.get("searchComments");
        if(obj_SearchComments != null)
            obj.setSearchComments((String) ((SOAPParameter) obj_SearchComments).getValue());

        return new SOAPParameter(elementType, googleSearchResultClass == null ? (googleSearchResultClass = loadClass("com.tutorial.wsdl2service.GoogleSearchResult")) : googleSearchResultClass, obj);
    }

    /**
     * Deserializes each item of iter and stores the result in listparams under the item's local
     * name. iter may hold SOAPElements (child elements) or javax.xml.soap.Name objects (attributes
     * of element); exactly one of item and itemName is non-null for an item that gets processed.
     * Throws a fault for nil or null values in non-nillable fields, for items with no resolvable
     * type, and when no deserializer is registered.
     */
    private void deserializeXMLElement(String inScopeEncStyle, ISOAPMessageContext context, java.util.HashMap listparams, java.util.Iterator iter, ISpecializedRegistry reg, SOAPElement element)
            throws PRTFaultSerializator
    {
        SOAPElement item = null;
        javax.xml.soap.Name itemName = null;
        while(iter.hasNext())
        {
            Object objIter = iter.next();
            String nameParam = null;
            // A child element: its local name, without prefix, is the key matched against
            // mm_listParams and used in listparams.
            if(objIter instanceof SOAPElement)
            {
                item = (SOAPElement) objIter;
                itemName = null;
                nameParam = item.getElementName().getLocalName();
            } else
                if(objIter instanceof javax.xml.soap.Name)
                {
                    item = null;
                    itemName = (javax.xml.soap.Name) objIter;
                    nameParam = itemName.getLocalName();
                } else
                {
                    // Text, comments and any other node kinds carry no field data and are skipped.
                    continue;
                }
            TypeDescription typedesc = null;
            // Names not declared for GoogleSearchResult leave typedesc null; child elements can
            // still be handled if they carry their own type, as checked below.
            if(mm_listParams.containsKey(nameParam))
                typedesc = (TypeDescription) mm_listParams.get(nameParam);

            // Undeclared attributes (such as a type attribute or namespace declarations) are
            // ignored outright. Undeclared child elements carry on and need an explicit type.
            if(typedesc == null && item == null && itemName != null)
                continue;

            // A nil child element leaves the field unset when the description allows nil, and
            // faults otherwise. For example, a nil searchQuery faults, because every descriptor
            // here is built with the same constructor flags, and a maintainer must check
            // isNillable on them to know the outcome.
            if(item != null && XMLValueExtractor.isValueNull(item))
            {
                if(typedesc != null && !typedesc.isNillable())
                {
                    throw new PRTFaultSerializator("Could not create the object", new Exception("The parameter " + nameParam + " is null but in WSDL definition this field cannot be null"));
                }
                continue;
            }

            // Elements get a child context derived from the element itself, while attributes reuse
            // the parent context; the default and attribute values below are pushed into whichever
            // context is chosen.
            ISOAPMessageContext contextElement = null;
            if(item != null)
                contextElement = context.getChildSOAPMessageContext(context, item);
            else
                contextElement = context;

            QName qparam = null;
            // item is replaced by the element getSOAPElementFromRef resolves it to, and the
            // explicit type is read from that resolved element. For an attribute item stays null
            // and qparam stays null here.
            item = XMLValueExtractor.getSOAPElementFromRef(item, contextElement);
            if(item != null)
                qparam = XMLValueExtractor.getQNameForElement(item, contextElement);

            // Without an explicit type, array fields are read as SOAP arrays first
            boolean arrayModeForce = false;
            // Example: a resultElements child with no type attribute has the declared class
            // ResultElement[], so the lookup uses SOAP_ARRAY and sets arrayModeForce. A plain
            // searchTime child falls back to the xsd:double QName from its descriptor.
            if(qparam == null && typedesc != null)
            {

                if(typedesc.getTypeClass() != null)
                {
                    if(typedesc.getTypeClass().isArray())
                    {
                        qparam = ISOAPParamConstants.SOAP_ARRAY;
                        arrayModeForce = true;
                    } else
                    {
                        qparam = typedesc.getQname();
                    }
                } else
                {
                    qparam = typedesc.getQname();
                }
            }
            // Reached for an undeclared child element with no explicit type, or a declared one
            // whose descriptor has no QName, because there is nothing to pick a deserializer by.
            if(qparam == null)
            {
                throw new PRTFaultSerializator("Could not deserialize the object", new Exception("Cannot found the type of the parameter " + nameParam));
            }
            // The lookup always uses the SOAP encoding URI, whatever inScopeEncStyle the caller
            // passed; inScopeEncStyle is only forwarded to the nested deserializer.
            SOAPDeserializer dser = reg.getDeserializer(qparam, "http://schemas.xmlsoap.org/soap/encoding/");
            if(dser == null)
            {
                throw new PRTFaultSerializator("The Deserializer for " + qparam.getLocalPart() + " not found or not supported by the soap service!.", this, new Exception("Deserializer not found or not supported"));
            }
            if(typedesc != null)
            {
                // A non-empty default value from the descriptor is queued on the context for the
                // nested deserializer; the empty string all descriptors here carry means nothing
                // is queued.
                if(typedesc.getDefaultValue() != null && typedesc.getDefaultValue().length() > 0)
                {
                    contextElement.addDefaultValue(typedesc.getDefaultValue());
                }
                // For an attribute-typed field read from an attribute, the context is switched to
                // attribute mode and given the raw attribute value, since there is no element for
                // the nested deserializer to read.
                if(typedesc.isAttributeType() && itemName != null)
                {
                    contextElement.setEncodedAsAttribute(true);
                    contextElement.addValueOfAttribute(element.getAttributeValue(itemName));
                }

                // Once the array deserializer has been chosen, qparam is switched back to the
                // descriptor's QName, which names the component type. For example,
                // directoryCategories is unmarshalled with urn:GoogleSearch DirectoryCategory as
                // its type.
                if(typedesc.getTypeClass() != null && arrayModeForce && typedesc.getTypeClass().isArray())
                {
                    qparam = typedesc.getQname();
                }
            }

            // Stores a value only for undeclared items, attribute-typed fields or real elements. A
            // declared field that arrives as an attribute but is not attribute-typed is dropped
            // without a fault.
            if(typedesc == null || typedesc.isAttributeType() || item != null)
            {
                SOAPParameter soapparam = dser.unmarshall(inScopeEncStyle, qparam, item, contextElement);
                // A nested deserializer may return a null value even for a non-nil element; that
                // is accepted only for nillable fields.
                if(soapparam.getValue() == null && typedesc != null && !typedesc.isNillable())
                {
                    throw new PRTFaultSerializator("Could not create the object", new Exception("The parameter " + nameParam + " is null after deserialization but in WSDL definition this field cannot be null"));
                }
                // A later item with the same local name replaces an earlier one, so with repeated
                // elements the last one wins.
                listparams.put(nameParam, soapparam);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sapportals.portal.prt.service.soap.encoding.SOAPSerializer#marshall
     * (java.lang.String, java.lang.Class, javax.xml.soap.SOAPEnvelope,
     * javax.xml.soap.SOAPElement, java.lang.Object, java.lang.String,
     * com.sapportals
     * .portal.prt.service.soap.ISOAPMessageContext)
     */

    public void marshall(String inScopeEncStyle, Class elementType, javax.xml.soap.SOAPEnvelope envelope, javax.xml.soap.SOAPElement parentElement, Object objectToSerialize, String nameParam, ISOAPMessageContext context)
            throws SOAPServiceException
    {
        // Writes objectToSerialize as a child of parentElement named nameParam, then writes its
        // eleven fields in a fixed order by delegating each to the serializer the registry holds
        // for the field's Java type. serKey and typeDescParam are reused for each field in turn.
        SOAPSerializer serKey = null;
        TypeDescription typeDescParam = null;

        // The element's type QName is looked up for the context's encoding style first, falling
        // back to the registry's encoding-independent mapping for the class; a missing mapping in
        // both throws NullPointerException at the prefix lookup.
        QName nameGoogleSearchResult = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getElementType(googleSearchResultClass == null ? (googleSearchResultClass = loadClass("com.tutorial.wsdl2service.GoogleSearchResult")) : googleSearchResultClass, context.getEncodingStyle());
        if(nameGoogleSearchResult == null)
            nameGoogleSearchResult = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getElementType(googleSearchResultClass == null ? (googleSearchResultClass = loadClass("com.tutorial.wsdl2service.GoogleSearchResult")) : googleSearchResultClass).getQName();

        // Reuses a prefix already bound to the type's namespace, and declares a new one only if
        // none exists, so repeated results share a single declaration.
        String prefix = context.getPrefixForNamespace(nameGoogleSearchResult.getNamespaceURI());
        if(prefix == null)
        {
            prefix = context.addNamespaceDeclaration(nameGoogleSearchResult.getNamespaceURI());
        }
        // The element is created with a type attribute built from the namespace and local part
        // before the null check, so even a null object produces an element.
        SOAPElement responseElement = XMLValueEncoder.addSOAPElement(envelope, parentElement, nameParam, prefix, "type", XMLValueEncoder.constructValueforType(nameGoogleSearchResult.getNamespaceURI(), nameGoogleSearchResult.getLocalPart(), context), null, context);

        try
        {
            // For a null object no fields are written; the element gets xsi:nil="true" only when
            // elementType is nullable, and otherwise it is left empty.
            if(objectToSerialize == null)
            {
                if(XMLValueEncoder.isNullable(elementType))
                    responseElement.addAttribute(envelope.createName("nil", "xsi", "http://www.w3.org/2001/XMLSchema-instance"), "true");
                return;
            }
        } catch(Exception ex)
        {
            throw new PRTFaultSerializator(ex.toString(), this, XMLValueEncoder.convertFromException(ex));
        } catch(Throwable thex)
        {
            throw new PRTFaultSerializator(thex.toString(), this, XMLValueEncoder.convertFromException(thex));
        }
        // A non-GoogleSearchResult argument fails here with ClassCastException, not a fault.
        com.tutorial.wsdl2service.GoogleSearchResult obj = (com.tutorial.wsdl2service.GoogleSearchResult) objectToSerialize;

        // Each field sets the context's shared attribute-encoding flag from its own descriptor
        // before serializing. The flag stays set for whatever runs next, and every field here has
        // a descriptor, so each one resets it.
        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("endIndex");
        if(typeDescParam != null)
        {
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        // Primitive fields look up the serializer by the primitive class (int here) and pass a
        // boxed value, so the registry must map Integer.TYPE and not only Integer.
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(Integer.TYPE, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for int not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        serKey.marshall(context.getEncodingStyle(), Integer.TYPE, envelope, responseElement, new Integer(obj.getEndIndex()), "endIndex", context);

        typeDescParam = null;
        // Object-typed fields are checked for null against the descriptor's nillable flag before
        // any serializer runs; primitive fields have no such check, because they cannot be null.
        typeDescParam = (TypeDescription) mm_listParams.get("resultElements");
        if(typeDescParam != null)
        {
            if(obj.getResultElements() == null && !typeDescParam.isNillable())
            {
                throw new PRTFaultSerializator("Could not serialize the object", new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null"));
            }
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        // The serializer is looked up by the declared array class, while the class passed to
        // marshall below is the value's runtime class when the value is present.
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(resultElementArrayClass == null ? (resultElementArrayClass = loadClass("[Lcom.tutorial.wsdl2service.ResultElement;")) : resultElementArrayClass, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for com.tutorial.wsdl2service.ResultElement[] not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        // The runtime class is used when a value exists, and the cached declared class when it is
        // null, so the nested serializer always gets a non-null type, even for a null array.
        Class fieldClass = null;
        if(obj.getResultElements() != null)
            fieldClass = obj.getResultElements().getClass();
        else if(resultElementArrayClass == null)
        {
            fieldClass = loadClass("[Lcom.tutorial.wsdl2service.ResultElement;");
            resultElementArrayClass = fieldClass;
        } else
        {
            fieldClass = resultElementArrayClass;
        }

        // A null resultElements reaches the array serializer as null, which must then emit its own
        // empty or nil form.
        serKey.marshall(context.getEncodingStyle(), fieldClass, envelope, responseElement, obj.getResultElements(), "resultElements", context);

        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("searchTips");
        if(typeDescParam != null)
        {
            if(obj.getSearchTips() == null && !typeDescParam.isNillable())
            {
                throw new PRTFaultSerializator("Could not serialize the object", new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null"));
            }
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        // All three string fields share the stringClass cache filled here or during static
        // initialization.
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        fieldClass = null;
        if(obj.getSearchTips() != null)
            fieldClass = obj.getSearchTips().getClass();
        else if(stringClass == null)
        {
            fieldClass = loadClass("java.lang.String");
            stringClass = fieldClass;
        } else
        {
            fieldClass = stringClass;
        }

        // searchTips is written even when null, after passing the nillable check above.
        serKey.marshall(context.getEncodingStyle(), fieldClass, envelope, responseElement, obj.getSearchTips(), "searchTips", context);

        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("searchTime");
        if(typeDescParam != null)
        {
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        // searchTime goes through the double serializer as a boxed Double, mirroring the Double
        // cast in unmarshall.
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(Double.TYPE, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for double not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        serKey.marshall(context.getEncodingStyle(), Double.TYPE, envelope, responseElement, new Double(obj.getSearchTime()), "searchTime", context);

        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("documentFiltering");
        if(typeDescParam != null)
        {
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        // Boolean getters use the is prefix (isDocumentFiltering), and the value is boxed for the
        // boolean serializer.
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(Boolean.TYPE, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for boolean not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        serKey.marshall(context.getEncodingStyle(), Boolean.TYPE, envelope, responseElement, new Boolean(obj.isDocumentFiltering()), "documentFiltering", context);

        typeDescParam = null;
        // directoryCategories follows the same null-check and runtime-class steps as
        // resultElements, with its own cached array class.
        typeDescParam = (TypeDescription) mm_listParams.get("directoryCategories");
        if(typeDescParam != null)
        {
            if(obj.getDirectoryCategories() == null && !typeDescParam.isNillable())
            {
                throw new PRTFaultSerializator("Could not serialize the object", new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null"));
            }
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(directoryCategoryArrayClass == null ? (directoryCategoryArrayClass = loadClass("[Lcom.tutorial.wsdl2service.DirectoryCategory;")) : directoryCategoryArrayClass, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for com.tutorial.wsdl2service.DirectoryCategory[] not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        fieldClass = null;
        if(obj.getDirectoryCategories() != null)
            fieldClass = obj.getDirectoryCategories().getClass();
        else if(directoryCategoryArrayClass == null)
        {
            fieldClass = loadClass("[Lcom.tutorial.wsdl2service.DirectoryCategory;");
            directoryCategoryArrayClass = fieldClass;
        } else
        {
            fieldClass = directoryCategoryArrayClass;
        }

        serKey.marshall(context.getEncodingStyle(), fieldClass, envelope, responseElement, obj.getDirectoryCategories(), "directoryCategories", context);

        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("estimatedTotalResultsCount");
        if(typeDescParam != null)
        {
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        // The int serializer is looked up again for each int field rather than reused, so each
        // field follows the same order of steps.
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(Integer.TYPE, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for int not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        serKey.marshall(context.getEncodingStyle(), Integer.TYPE, envelope, responseElement, new Integer(obj.getEstimatedTotalResultsCount()), "estimatedTotalResultsCount", context);

        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("estimateIsExact");
        if(typeDescParam != null)
        {
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(Boolean.TYPE, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for boolean not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        // estimateIsExact is serialized through the boolean serializer after its attribute flag is
        // set above.
        serKey.marshall(context.getEncodingStyle(), Boolean.TYPE, envelope, responseElement, new Boolean(obj.isEstimateIsExact()), "estimateIsExact", context);

        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("startIndex");
        if(typeDescParam != null)
        {
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(Integer.TYPE, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for int not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        // startIndex follows estimateIsExact in the element; the order of these calls is the order
        // of child elements in the output.
        serKey.marshall(context.getEncodingStyle(), Integer.TYPE, envelope, responseElement, new Integer(obj.getStartIndex()), "startIndex", context);

        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("searchQuery");
        if(typeDescParam != null)
        {
            if(obj.getSearchQuery() == null && !typeDescParam.isNillable())
            {
                throw new PRTFaultSerializator("Could not serialize the object", new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null"));
            }
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        fieldClass = null;
        if(obj.getSearchQuery() != null)
            fieldClass = obj.getSearchQuery().getClass();
        else if(stringClass == null)
        {
            fieldClass = loadClass("java.lang.String");
            stringClass = fieldClass;
        } else
        {
            fieldClass = stringClass;
        }

        // searchQuery uses the string serializer, with the runtime class of the string, or the
        // cached String class when null.
        serKey.marshall(context.getEncodingStyle(), fieldClass, envelope, responseElement, obj.getSearchQuery(), "searchQuery", context);

        typeDescParam = null;
        typeDescParam = (TypeDescription) mm_listParams.get("searchComments");
        if(typeDescParam != null)
        {
            if(obj.getSearchComments() == null && !typeDescParam.isNillable())
            {
                throw new PRTFaultSerializator("Could not serialize the object", new Exception("The parameter " + typeDescParam.getName() + " is null before the serialization but in WSDL definition this field cannot be null"));
            }
            if(typeDescParam.isAttributeType())
                context.setEncodedAsAttribute(true);
            else
                context.setEncodedAsAttribute(false);
        }
        serKey = SOAPRegistry.getInstance().getSpecializedRegistry(context.getServiceDescriptor().getServiceName()).getSerializer(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, context.getEncodingStyle());
        if(serKey == null)
        {
            throw new PRTFaultSerializator("The Serializer for java.lang.String not found or not supported by the soap service!.", this, new Exception("Serializer not found or not supported"));
        }
        fieldClass = null;
        if(obj.getSearchComments() != null)
            fieldClass = obj.getSearchComments().getClass();
        else if(stringClass == null)
        {
            fieldClass = loadClass("java.lang.String");
            stringClass = fieldClass;
        } else
        {
            fieldClass = stringClass;
        }

        // searchComments is the last child written; nothing resets the context's attribute flag
        // afterwards, so the caller sees the value set for this field.
        serKey.marshall(context.getEncodingStyle(), fieldClass, envelope, responseElement, obj.getSearchComments(), "searchComments", context);

    }

    /**
     * Writes nothing into types and returns true.
     */
    public boolean writeSchema(ITypes types) throws Exception
    {
        return true;
    }

    /**
     * Fills the field table that both directions consult, keyed by the local names used in the
     * XML. The table is static, so each construction replaces it with a new table of the same
     * eleven entries.
     */
    public GoogleSearchResultSer()
    {
        mm_listParams = new Hashtable();
        mm_listParams.put("directoryCategories", TYPE_DIRECTORYCATEGORIES);
        mm_listParams.put("estimatedTotalResultsCount", TYPE_ESTIMATEDTOTALRESULTSCOUNT);
        mm_listParams.put("documentFiltering", TYPE_DOCUMENTFILTERING);
        mm_listParams.put("searchTime", TYPE_SEARCHTIME);
        mm_listParams.put("resultElements", TYPE_RESULTELEMENTS);
        mm_listParams.put("endIndex", TYPE_ENDINDEX);
        mm_listParams.put("searchTips", TYPE_SEARCHTIPS);
        mm_listParams.put("searchComments", TYPE_SEARCHCOMMENTS);
        mm_listParams.put("startIndex", TYPE_STARTINDEX);
        mm_listParams.put("searchQuery", TYPE_SEARCHQUERY);
        mm_listParams.put("estimateIsExact", TYPE_ESTIMATEISEXACT);
    }

    /**
     * The descriptors are built during static initialization, and their loadClass calls fill the
     * class caches declared below. Each array descriptor's QName names the component type, which
     * deserializeXMLElement passes to the array deserializer.
     */
    private static TypeDescription TYPE_DIRECTORYCATEGORIES = new TypeDescription(GoogleSearchResultSer.directoryCategoryArrayClass == null ? (GoogleSearchResultSer.directoryCategoryArrayClass = loadClass("[Lcom.tutorial.wsdl2service.DirectoryCategory;")) : GoogleSearchResultSer.directoryCategoryArrayClass, "directoryCategories", false, "", false, new QName("urn:GoogleSearch", "DirectoryCategory"));
    /**
     * Primitive fields are described by the primitive class, which is not an array, so
     * deserialization falls back to the xsd QName here when no explicit type is present.
     */
    private static TypeDescription TYPE_ESTIMATEDTOTALRESULTSCOUNT = new TypeDescription(Integer.TYPE, "estimatedTotalResultsCount", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "int"));
    private static TypeDescription TYPE_DOCUMENTFILTERING = new TypeDescription(Boolean.TYPE, "documentFiltering", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
    private static TypeDescription TYPE_SEARCHTIME = new TypeDescription(Double.TYPE, "searchTime", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "double"));
    private static TypeDescription TYPE_RESULTELEMENTS = new TypeDescription(GoogleSearchResultSer.resultElementArrayClass == null ? (GoogleSearchResultSer.resultElementArrayClass = loadClass("[Lcom.tutorial.wsdl2service.ResultElement;")) : GoogleSearchResultSer.resultElementArrayClass, "resultElements", false, "", false, new QName("urn:GoogleSearch", "ResultElement"));
    private static TypeDescription TYPE_ENDINDEX = new TypeDescription(Integer.TYPE, "endIndex", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "int"));
    private static TypeDescription TYPE_SEARCHTIPS = new TypeDescription(GoogleSearchResultSer.stringClass == null ? (GoogleSearchResultSer.stringClass = loadClass("java.lang.String")) : GoogleSearchResultSer.stringClass, "searchTips", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "string"));
    private static TypeDescription TYPE_SEARCHCOMMENTS = new TypeDescription(GoogleSearchResultSer.stringClass == null ? (GoogleSearchResultSer.stringClass = loadClass("java.lang.String")) : GoogleSearchResultSer.stringClass, "searchComments", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "string"));
    private static TypeDescription TYPE_STARTINDEX = new TypeDescription(Integer.TYPE, "startIndex", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "int"));
    private static TypeDescription TYPE_SEARCHQUERY = new TypeDescription(GoogleSearchResultSer.stringClass == null ? (GoogleSearchResultSer.stringClass = loadClass("java.lang.String")) : GoogleSearchResultSer.stringClass, "searchQuery", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "string"));
    private static TypeDescription TYPE_ESTIMATEISEXACT = new TypeDescription(Boolean.TYPE, "estimateIsExact", false, "", false, new QName("http://www.w3.org/2001/XMLSchema", "boolean"));

    /**
     * Set to null during static initialization and filled only by the constructor, so the lookups
     * in both directions depend on an instance having been constructed.
     */
    private static Hashtable mm_listParams = null;
    /**
     * These caches have no initializer, so the values assigned to them while the descriptors above
     * are built survive; an explicit "= null" here would clear them, and they would be loaded
     * again on first use.
     */
    static Class directoryCategoryArrayClass;
    static Class resultElementArrayClass;
    static Class stringClass;
    static Class googleSearchResultClass;

    // Loads a class by name; the fields above cache the results
    static Class loadClass(String className)
    {
        // Class.forName uses the class loader of this class, so the model classes must be visible
        // to it.
        try
        {
            return Class.forName(className);
        } catch(ClassNotFoundException e)
        {
            // Turns the checked exception into an Error, so that the ternaries in field
            // initializers and method bodies can call this without try blocks; a missing class
            // surfaces as NoClassDefFoundError carrying the original message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
