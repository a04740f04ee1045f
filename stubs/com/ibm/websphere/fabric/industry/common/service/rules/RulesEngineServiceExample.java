/*
 * Stand-in for the rules engine service (the host), which is not part of this project: a short
 * example that does the host's part for one request, with message keys standing in for what the
 * rules return.
 */
package com.ibm.websphere.fabric.industry.common.service.rules;

import com.ibm.websphere.fabric.industry.common.service.rules.transformer.IRulesTransformer;
import com.ibm.websphere.fabric.telco.operations.utils.TelecomConstants;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.XMLHelper;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Usage: RulesEngineServiceExample transformerClass requestXmlFile [messageKey ...]
 */
public class RulesEngineServiceExample {

    public static void main(String[] args) throws Exception {
        IRulesTransformer transformer = (IRulesTransformer) Class.forName(args[0]).newInstance();

        // The project's own code defines its schema before the request is loaded.
        Type responseDocumentType = TelecomConstants.responseDocumentType;
        DataObject request;
        try (InputStream in = new FileInputStream(args[1])) {
            request = XMLHelper.INSTANCE.load(in).getRootObject();
        }

        // Prints each fact with the properties that the rules read.
        for (Object fact : transformer.transformRequest(request)) {
            StringBuilder line = new StringBuilder(fact.getClass().getSimpleName());
            for (PropertyDescriptor property : Introspector.getBeanInfo(fact.getClass(), Object.class).getPropertyDescriptors()) {
                line.append(' ').append(property.getName()).append('=').append(property.getReadMethod().invoke(fact));
            }
            System.out.println(line);
        }

        DataObject response = transformer.transformResponse(Arrays.asList(args).subList(2, args.length), request);
        System.out.println(XMLHelper.INSTANCE.save(response, responseDocumentType.getURI(), "responseDocument"));
    }
}
