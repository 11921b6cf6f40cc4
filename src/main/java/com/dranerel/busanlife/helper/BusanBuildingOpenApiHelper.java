/*
 * Fetches the public building list from the data.go.kr open API in one GET request and turns its
 * XML reply into BusanBuildingVo objects. The single static method builds the query string, parses
 * the response into a DOM, then walks each item element and copies the child elements it
 * recognises into one value object per item. It keeps no state between calls, blocks while the
 * network request runs, and lets every connection or parse error propagate to the caller.
 */
package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.BusanBuildingVo;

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

public class BusanBuildingOpenApiHelper {

    /**
     * Returns one BusanBuildingVo per item element, in document order; a reply with no item
     * elements gives an empty list rather than null.
     */
    public static ArrayList<BusanBuildingVo> getBusanBuildingList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<BusanBuildingVo> busanBuildingList = new ArrayList<>();

        final String KEY = "YOUR_SERVICE_KEY";
        final String URL = "http://apis.data.go.kr/6260000/CityPropertyService/getPublicBuildingInfo";

        StringBuilder urlBuilder = new StringBuilder(URL);
        // Only the parameter name passes through URLEncoder; the key is appended as it is, so any
        // character it holds reaches the URL unchanged.
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);
        // One request asks for up to 10000 rows and no page number is sent, so the list holds only
        // what this single response carries.
        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("10000", "UTF-8"));

        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        // getInputStream performs the request; an HTTP error status or network failure surfaces as
        // an IOException and malformed XML as a SAXException, both thrown out of this method.
        Document doc = dBuilder.parse(conn.getInputStream());

        // getElementsByTagName matches item elements at any depth of the document, not only under
        // a particular parent.
        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            // The children include whitespace text nodes between the tags; their node name is
            // "#text", so they match none of the names below and are skipped.
            NodeList nodeList = nNode.getChildNodes();

            // Each field starts as an empty string, so a tag missing from an item leaves "" in the
            // object instead of null; for example an item carrying only buildName and fulladdr
            // gives a BusanBuildingVo whose other 21 fields are all "".
            String addDaebooYn = "";
            String subManaN = "";
            String buildName = "";
            String fulladdr = "";
            String daebooDay = "";
            String mainManaN = "";
            String area = "";
            String useN = "";
            String disRestrictYn = "";
            String sectionArea = "";
            String acqPartN = "";
            String acqArea = "";
            String buildConstN = "";
            String upLayerCnt = "";
            String accountN = "";
            String admiN = "";
            String disRestrictDay = "";
            String buildUseN = "";
            String acqWayN = "";
            String acqDay = "";
            String buildRoofN = "";
            String undLayerCnt = "";
            String buildDay = "";

            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);

                // Names are compared exactly, including case. If a tag appears twice within one
                // item the later text overwrites the earlier. getTextContent joins the text of all
                // descendants of that element.
                if("addDaebooYn".equals(node.getNodeName())){
                    addDaebooYn = node.getTextContent();
                } else if("subManaN".equals(node.getNodeName())){
                    subManaN = node.getTextContent();
                } else if("buildName".equals(node.getNodeName())){
                    buildName = node.getTextContent();
                } else if("fulladdr".equals(node.getNodeName())){
                    fulladdr = node.getTextContent();
                } else if("daebooDay".equals(node.getNodeName())){
                    daebooDay = node.getTextContent();
                } else if("mainManaN".equals(node.getNodeName())){
                    mainManaN = node.getTextContent();
                } else if("area".equals(node.getNodeName())){
                    area = node.getTextContent();
                } else if("useN".equals(node.getNodeName())){
                    useN = node.getTextContent();
                } else if("disRestrictYn".equals(node.getNodeName())){
                    disRestrictYn = node.getTextContent();
                } else if("sectionArea".equals(node.getNodeName())){
                    sectionArea = node.getTextContent();
                } else if("acqPartN".equals(node.getNodeName())){
                    acqPartN = node.getTextContent();
                } else if("acqArea".equals(node.getNodeName())){
                    acqArea = node.getTextContent();
                } else if("buildConstN".equals(node.getNodeName())){
                    buildConstN = node.getTextContent();
                } else if("upLayerCnt".equals(node.getNodeName())){
                    upLayerCnt = node.getTextContent();
                } else if("accountN".equals(node.getNodeName())){
                    accountN = node.getTextContent();
                } else if("admiN".equals(node.getNodeName())){
                    admiN = node.getTextContent();
                } else if("disRestrictDay".equals(node.getNodeName())){
                    disRestrictDay = node.getTextContent();
                } else if("buildUseN".equals(node.getNodeName())){
                    buildUseN = node.getTextContent();
                } else if("acqWayN".equals(node.getNodeName())){
                    acqWayN = node.getTextContent();
                } else if("acqDay".equals(node.getNodeName())){
                    acqDay = node.getTextContent();
                } else if("buildRoofN".equals(node.getNodeName())){
                    buildRoofN = node.getTextContent();
                } else if("undLayerCnt".equals(node.getNodeName())){
                    undLayerCnt = node.getTextContent();
                } else if("buildDay".equals(node.getNodeName())){
                    buildDay = node.getTextContent();
                }
            }

            // Every value, including the counts, areas and dates, is kept as the raw string;
            // nothing is parsed here, so an odd value cannot throw at this stage.
            BusanBuildingVo item = new BusanBuildingVo();
            item.addDaebooYn = addDaebooYn;
            item.subManaN = subManaN;
            item.buildName = buildName;
            item.fulladdr = fulladdr;
            item.daebooDay = daebooDay;
            item.mainManaN = mainManaN;
            item.area = area;
            item.useN = useN;
            item.disRestrictYn = disRestrictYn;
            item.sectionArea = sectionArea;
            item.acqPartN = acqPartN;
            item.acqArea = acqArea;
            item.buildConstN = buildConstN;
            item.upLayerCnt = upLayerCnt;
            item.accountN = accountN;
            item.admiN = admiN;
            item.disRestrictDay = disRestrictDay;
            item.buildUseN = buildUseN;
            item.acqWayN = acqWayN;
            item.acqDay = acqDay;
            item.buildRoofN = buildRoofN;
            item.undLayerCnt = undLayerCnt;
            item.buildDay = buildDay;

            busanBuildingList.add(item);
        }

        return busanBuildingList;
    }
}
