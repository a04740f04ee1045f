/*
 * Builds rule-engine input beans from an incoming request document and turns rule results into a
 * response document. transformRequest uses getDataElement to choose a branch: a
 * customerConfiguration element yields a ServiceDiscountBean (credit score and product count),
 * otherwise a customerOrder element yields a ValidationBean (state and two product ids). The two
 * builder methods report bad input by throwing RulesEngineRuntimeException with the same message
 * key, and transformRequest rethrows that as RulesException. transformResponse treats each rule
 * result as a message key, resolves it to text and stores the wrapped strings in the new
 * document's "response" list.
 */
package com.ibm.websphere.fabric.telco.operations.rules.engine.transformer;

import com.ibm.websphere.fabric.industry.common.service.rules.exception.RulesEngineRuntimeException;
import com.ibm.websphere.fabric.industry.common.service.rules.exception.RulesException;
import com.ibm.websphere.fabric.industry.common.service.rules.transformer.IRulesTransformer;
import com.ibm.websphere.fabric.industry.support.g11n.MessageFactory;
import com.ibm.websphere.fabric.telco.operations.rules.engine.beans.ServiceDiscountBean;
import com.ibm.websphere.fabric.telco.operations.rules.engine.beans.ValidationBean;
import com.ibm.websphere.fabric.telco.operations.utils.IndustryConstant;
import com.ibm.websphere.fabric.telco.operations.utils.TelecomConstants;
import com.ibm.websphere.fabric.telco.operations.utils.UtilHelper;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Transformer used in transforming request and response related to the
 * validation and service discount rules.
 */
public class ValidationServiceRuleTransformer implements IRulesTransformer, TelecomConstants {

    /**
     * Property name read from each Product data object in both builder methods.
     */
    private static final String ID = "Id";


   
    /**
     * This method is used to transform the request to contain the required
     * parameters to invoke the RulesService.
     * 
     * @param requestType
     *            - The request that will be passed to the RulesEngineService.
     * @return Object[] - An array containing the resultant requestedTypes after
     *         applying the rules.
     * @throws RulesException
     */
        public Object[] transformRequest(DataObject requestType) throws RulesException {

            List _elementList = new ArrayList();
            // A null request, or one with neither element, yields an empty array and no exception.
            if (requestType != null) {
                try {

                    // customerConfiguration wins when both elements are present, so the array
                    // holds at most one bean. If building a bean throws, the failure reaches the
                    // caller as a RulesException carrying the cause's message.
                    if (getDataElement(requestType, "customerConfiguration") != null) {
                        _elementList.add(forServiceDiscounts(requestType));
                    } else if (getDataElement(requestType, "customerOrder") != null) {
                        _elementList.add(forServiceOffer(requestType));
                        
                    }

                } catch (Exception e) {
                    throw new RulesException(e.getMessage());
                }

            }

            return _elementList.toArray();

        }

  
    /**
     * This method is used to transform the directed workflow to the required
     * output response.
     * 
     * @param response
     *            - The list of requestTypes resulting from the execution of the
     *            rules.
     * @return DataObject - The final output resulting from the rules engine
     *         execution.
     * @throws RulesException
     */
        public DataObject transformResponse(List response, DataObject inputDO) throws RulesException {
            // Created outside the try, so a failure here propagates unwrapped instead of as a
            // RulesException.
            DataObject responseDoc = IndustryConstant.boFactory.createByType(TelecomConstants.responseDocumentType);
            List serviceDiscountList = new ArrayList();
            
                try{
                    // Each entry must be a String message key; any other type fails the cast
                    // below, and that ClassCastException becomes a RulesException.
                    List serviceDiscountResponse = UtilHelper.getEObjectList(response);
                    int size1 = serviceDiscountResponse.size();
                    for (int i = 0; i < size1; i++) {
                        String messageKey = (String)serviceDiscountResponse.get(i);
                      
                        String msg = MessageFactory.getMessage(messageKey);
                        // Entries keep their input order, so a result list of two keys gives two
                        // wrapped message strings in that order.
                        DataObject result = IndustryConstant.boFactory.createDataTypeWrapper(IndustryConstant.stringType,msg);
                        
                        serviceDiscountList.add(result);
                        
                    }
                }catch(Exception exception){
                    throw new RulesException(exception.getMessage());
                }
                // An empty response list yields an empty "response" list. A failing entry reaches
                // the caller as a RulesException instead of a partial response.
                responseDoc.setList("response", serviceDiscountList);
                 
            return responseDoc;
        }

        /**
         * Needs at least one SiteOrderItem and at least two AgreementItemOrderItem entries, each
         * with a ProductOrderItem holding a Product with an Id; only the first of each is read. If
         * customerOrder is null, the bean comes back with no fields set.
         */
        private ValidationBean forServiceOffer(DataObject rulesEngineDocumentXml) {

            ValidationBean validationBean = new ValidationBean();
            String state = null;
            
            DataObject customerOrder = ((DataObject) rulesEngineDocumentXml.get("customerOrder"));
            if (customerOrder != null) {

                List siteOrderItemList = (List)customerOrder.get("SiteOrderItem");
                // An empty SiteOrderItem list throws IndexOutOfBoundsException here, which
                // transformRequest turns into a RulesException.
                DataObject siteOrderItem = (DataObject)siteOrderItemList.get(0); // <SiteOrderItem>
                if (siteOrderItem != null) {
                    DataObject address = (DataObject) siteOrderItem.get("Address"); //<Address>
                    if (address != null) {
                        state = (String) address.get("StateOrProvince");
                    }
                }
                // This check comes after the guarded address lookup, so a null item is rejected
                // without a NullPointerException; a missing Address or StateOrProvince leaves
                // state null and the bean accepts it.
                if (siteOrderItem == null) {

                    throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
                }

                validationBean.setStateOrProvince(state);

                List agreementItemOrderOrderItemList = (List)customerOrder.get("AgreementItemOrderItem");
                Iterator agreementItemOrderOrderItemListIterator =agreementItemOrderOrderItemList.iterator();
                // With no agreement items, next() throws NoSuchElementException, which is wrapped
                // by the caller.
                DataObject agreementItemOrderOrderItem =  (DataObject) (agreementItemOrderOrderItemListIterator.next());
                List productOrderItemList = (List)agreementItemOrderOrderItem.get("ProductOrderItem");
                DataObject productOrderItem = (DataObject)productOrderItemList.get(0);// <ProductOrderItem>
                DataObject product = (DataObject) productOrderItem.get("Product");//<Product>
                String id1 = (String) product.get(ID);
                // An empty Id is rejected with the message key; a null Id throws
                // NullPointerException from equals, which also reaches the caller as a
                // RulesException.
                if (id1.equals("")) {
                    throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
                }

                validationBean.setExistingServiceId1(id1);

                // The second next() requires a second agreement item; any third or later item is
                // never read.
                DataObject agreementItemOrderOrderItem2 =  (DataObject) (agreementItemOrderOrderItemListIterator.next());
                List productOrderItemList2 = (List)agreementItemOrderOrderItem2.get("ProductOrderItem");
                DataObject productOrderItem2 = (DataObject)productOrderItemList2.get(0);// <ProductOrderItem>
                DataObject product2 = (DataObject) productOrderItem2.get("Product");//<Product>

                String id2 = (String) product2.get(ID);
                if (id2.equals("")) {
                    throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));

                }
                validationBean.setExistingServiceId2(id2);
            }
            return validationBean;

        }

        /**
         * Needs a Customer with a Party holding a numeric CreditScore, and at least two products
         * that each have an Id. Only the first two products are checked, but all of them are
         * counted.
         */
        private ServiceDiscountBean forServiceDiscounts(DataObject rulesEngineDocumentXml) {

            ServiceDiscountBean serviceDiscountBean = new ServiceDiscountBean();
            if (rulesEngineDocumentXml == null) {
                throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
            }
            DataObject customerConfiguration = (DataObject) rulesEngineDocumentXml.get("customerConfiguration");//<CustomerConfiguration>
            // When reached from transformRequest, customerConfiguration is non-null because
            // getDataElement found it first.
            DataObject customer = (DataObject) customerConfiguration.get("Customer");//<Customer>
            if (customer == null) {
                throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
            }
            DataObject party = (DataObject) customer.get("Party");//<Party>
            if (party == null) {
                throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
            }
            String creditScore = (String) party.get("CreditScore");
            if (creditScore == null) {
                throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
            }
            // The score string must parse as a long, e.g. "720" becomes 720; a non-numeric value
            // throws NumberFormatException, which is wrapped by the caller.
            serviceDiscountBean.setCreditScore(Long.parseLong(creditScore));

            List productList = (List) customerConfiguration.get("Product");
            Iterator productListIterator = productList.iterator();
            // An empty list is rejected; a one-product list passes this check but fails at the
            // second next() below with NoSuchElementException.
            if (productList.size() <= 0) {
                throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
            }

            DataObject product = (DataObject)(productListIterator.next());
            if (product == null) {
                throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));

            }
            String id1 = (String) product.get(ID);
            if (id1 == null)
            {

                 throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
            }

            DataObject product2 = (DataObject) (productListIterator.next());
            if (product2 == null) {
                throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));

            }

            String id2 = (String) product2.get(ID);
            if (id2 == null) {
                throw new RulesEngineRuntimeException(MessageFactory.getMessage("telco_rules_engine_service_0002"));
            }

            // Counts every product, not just the two checked; three products give noOfServices 3.
            long noOfServices = productList.size();
            serviceDiscountBean.setNoOfServices(noOfServices);
            return serviceDiscountBean;

        }

      
        /**
         * Returns null both when the element is absent and when get throws, for example on a null
         * root or a failing lookup, so callers treat either case as "not present".
         */
        public DataObject getDataElement(DataObject rootDataObject, String element)  {
            DataObject result = null;
            try{
                result = (DataObject) rootDataObject.get(element);
            }
            catch (Exception e) {
                return null;
            }
            return result;
        }

}
