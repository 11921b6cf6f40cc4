/*
 * Pulls one page of unsold housing records from the data.go.kr open API and returns them as
 * UnSellVo objects, one per item element of the XML reply. The static method forms the request
 * URL, issues a GET through HttpURLConnection, parses the body into a DOM document, and for each
 * item matches child element names against a fixed list of tags. Matched text goes into locals
 * that default to "", which are then copied onto a new value object and appended to the list. No
 * state survives between calls, so every call hits the service again.
 */
package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.UnSellVo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BusanUnSellOpenApiHelper {

    /**
     * Items come back in the order they appear in the response, and the list is empty when no item
     * elements exist. I/O failures, error statuses of 400 or above and invalid XML are propagated
     * through the throws clause rather than handled here.
     */
    public static ArrayList<UnSellVo> getUnSellList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<UnSellVo> unSellList = new ArrayList<>();

        // Appended without URLEncoder, so the key has to be in its final URL-safe form already.
        final String KEY = "YOUR_SERVICE_KEY";
        final String URL = "http://apis.data.go.kr/6260000/UnsoldHousingService/getUnsoldHousingInfo";

        StringBuilder urlBuilder = new StringBuilder(URL);
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);
        // One request with numOfRows set to 1000; there is no paging loop, so only what that
        // single page returns is collected.
        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("1000", "UTF-8"));

        // URL resolves to java.net.URL here, because a type position does not see the local String
        // named URL.
        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // GET is already the default method; the connection is made lazily when getInputStream
        // runs during parsing.
        conn.setRequestMethod("GET");

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        // The full response is parsed into memory first; a SAXException here leaves nothing
        // returned, as the list is built only afterwards.
        Document doc = dBuilder.parse(conn.getInputStream());

        // Collects item elements from anywhere in the document, keeping document order.
        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            // Indented XML puts whitespace text nodes between the elements; named "#text", they
            // fall through every branch below.
            NodeList nodeList = nNode.getChildNodes();

            // Defaults of "" guarantee no field of the value object is ever null, even when a tag
            // is absent from an item.
            String sido = "";
            String sigungu = "";
            String eupmundong = "";
            String addr = "";
            String contractor = "";
            String developer = "";
            String private_public = "";
            String lease_sell_inlots = "";
            String scale = "";
            // Household counts stay as text; Integer.parseInt throws NumberFormatException on the
            // empty default, so callers must check for "" first.
            String tot_sell_nm_household = "";
            String unsell_nm_household = "";
            String sell_subscription_dt = "";
            String contract_deadline = "";
            String move_in_month = "";
            String completion_at = "";
            String housing_site_kind = "";
            String reference_date = "";
            // lat and lng are kept as text as well; Double.parseDouble on a missing value of ""
            // throws.
            String lat = "";
            String lng = "";

            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);

                // Names compare exactly and with case; underscore tags such as private_public must
                // match the response spelling or the field stays empty.
                if("sido".equals(node.getNodeName())){
                    // getTextContent returns all text under the element untrimmed, and a repeated
                    // tag overwrites the earlier value so the last one wins.
                    sido = node.getTextContent();
                } else if("sigungu".equals(node.getNodeName())){
                    sigungu = node.getTextContent();
                } else if("eupmundong".equals(node.getNodeName())){
                    eupmundong = node.getTextContent();
                } else if("addr".equals(node.getNodeName())){
                    addr = node.getTextContent();
                } else if("contractor".equals(node.getNodeName())){
                    contractor = node.getTextContent();
                } else if("developer".equals(node.getNodeName())){
                    developer = node.getTextContent();
                } else if("private_public".equals(node.getNodeName())){
                    private_public = node.getTextContent();
                } else if("lease_sell_inlots".equals(node.getNodeName())){
                    lease_sell_inlots = node.getTextContent();
                } else if("scale".equals(node.getNodeName())){
                    scale = node.getTextContent();
                } else if("tot_sell_nm_household".equals(node.getNodeName())){
                    tot_sell_nm_household = node.getTextContent();
                } else if("unsell_nm_household".equals(node.getNodeName())){
                    unsell_nm_household = node.getTextContent();
                } else if("sell_subscription_dt".equals(node.getNodeName())){
                    sell_subscription_dt = node.getTextContent();
                } else if("contract_deadline".equals(node.getNodeName())){
                    contract_deadline = node.getTextContent();
                } else if("move_in_month".equals(node.getNodeName())){
                    move_in_month = node.getTextContent();
                } else if("completion_at".equals(node.getNodeName())){
                    completion_at = node.getTextContent();
                } else if("housing_site_kind".equals(node.getNodeName())){
                    housing_site_kind = node.getTextContent();
                } else if("reference_date".equals(node.getNodeName())){
                    reference_date = node.getTextContent();
                } else if("lat".equals(node.getNodeName())){
                    lat = node.getTextContent();
                } else if("lng".equals(node.getNodeName())){
                    lng = node.getTextContent();
                }
            }

            // Filled after the scan, so each field holds either the matched text or "".
            UnSellVo item = new UnSellVo();
            item.sido = sido;
            item.sigungu = sigungu;
            item.eupmundong = eupmundong;
            item.addr = addr;
            item.contractor = contractor;
            item.developer = developer;
            item.private_public = private_public;
            item.lease_sell_inlots = lease_sell_inlots;
            item.scale = scale;
            item.tot_sell_nm_household = tot_sell_nm_household;
            item.unsell_nm_household = unsell_nm_household;
            item.sell_subscription_dt = sell_subscription_dt;
            item.contract_deadline = contract_deadline;
            item.move_in_month = move_in_month;
            item.completion_at = completion_at;
            item.housing_site_kind = housing_site_kind;
            item.reference_date = reference_date;
            item.lat = lat;
            item.lng = lng;

            // Appended even when no child matched, producing an entry with every field empty.
            unSellList.add(item);
        }

        return unSellList;
    }
}
