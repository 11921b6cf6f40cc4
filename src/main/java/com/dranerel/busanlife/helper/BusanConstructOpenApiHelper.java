/*
 * Fetches the city's construction works list from the data.go.kr open API with one blocking GET
 * request and maps each item element of the XML reply to a ConstructVo. The query string is
 * assembled first, the response stream is parsed into a DOM, and the child elements of each item
 * are copied into string fields by name. No state is kept between calls and every network or parse
 * failure is thrown to the caller rather than caught.
 */
package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.ConstructVo;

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

public class BusanConstructOpenApiHelper {

    /**
     * Result order follows the item elements in the document; zero items give an empty list.
     */
    public static ArrayList<ConstructVo> getConstructList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<ConstructVo> constructList = new ArrayList<>();

        final String KEY = "YOUR_SERVICE_KEY";
        final String URL = "http://apis.data.go.kr/6260000/BusanCnstrWorkInfoService/getCnstrWorkInfo";

        StringBuilder urlBuilder = new StringBuilder(URL);
        // As in the building helper, the key follows the encoded parameter name without any
        // encoding of its own.
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);
        // Up to 1000 rows are asked for in a single page; any works beyond what that one response
        // carries are not fetched, since no page number parameter is sent.
        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("1000", "UTF-8"));

        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        // The request is sent when the input stream is first read; an HTTP error status or network
        // failure raises IOException, and a body that is not well-formed XML raises SAXException.
        Document doc = dBuilder.parse(conn.getInputStream());

        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            // Only direct children are examined; text nodes between elements are named "#text" and
            // fall through every branch below.
            NodeList nodeList = nNode.getChildNodes();

            // Defaults of "" mean an item missing, say, markerX and markerY still produces a
            // ConstructVo, with those two fields empty rather than null.
            String cnstrcNo = "";
            String cnstrcNm = "";
            String ddays = "";
            String totdays = "";
            String pastdays = "";
            String acmsltRt = "";
            String planRt = "";
            String achivRt = "";
            String bsr = "";
            String cnstrcLc = "";
            String bgnde = "";
            String endde = "";
            String sumry = "";
            String prtnDept = "";
            String chargerNm = "";
            String chargerTelno = "";
            String sprvisor = "";
            String cnstrtr = "";
            String wct = "";
            String markerX = "";
            String markerY = "";
            String markerS = "";
            String markerP = "";

            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);

                // Exact, case-sensitive name match; a repeated tag overwrites the earlier value,
                // and getTextContent takes the text of the whole element including any nested
                // elements.
                if("cnstrcNo".equals(node.getNodeName())){
                    cnstrcNo = node.getTextContent();
                } else if("cnstrcNm".equals(node.getNodeName())){
                    cnstrcNm = node.getTextContent();
                } else if("ddays".equals(node.getNodeName())){
                    ddays = node.getTextContent();
                } else if("totdays".equals(node.getNodeName())){
                    totdays = node.getTextContent();
                } else if("pastdays".equals(node.getNodeName())){
                    pastdays = node.getTextContent();
                } else if("acmsltRt".equals(node.getNodeName())){
                    acmsltRt = node.getTextContent();
                } else if("planRt".equals(node.getNodeName())){
                    planRt = node.getTextContent();
                } else if("achivRt".equals(node.getNodeName())){
                    achivRt = node.getTextContent();
                } else if("bsr".equals(node.getNodeName())){
                    bsr = node.getTextContent();
                } else if("cnstrcLc".equals(node.getNodeName())){
                    cnstrcLc = node.getTextContent();
                } else if("bgnde".equals(node.getNodeName())){
                    bgnde = node.getTextContent();
                } else if("endde".equals(node.getNodeName())){
                    endde = node.getTextContent();
                } else if("sumry".equals(node.getNodeName())){
                    sumry = node.getTextContent();
                } else if("prtnDept".equals(node.getNodeName())){
                    prtnDept = node.getTextContent();
                } else if("chargerNm".equals(node.getNodeName())){
                    chargerNm = node.getTextContent();
                } else if("chargerTelno".equals(node.getNodeName())){
                    chargerTelno = node.getTextContent();
                } else if("sprvisor".equals(node.getNodeName())){
                    sprvisor = node.getTextContent();
                } else if("cnstrtr".equals(node.getNodeName())){
                    cnstrtr = node.getTextContent();
                } else if("wct".equals(node.getNodeName())){
                    wct = node.getTextContent();
                } else if("markerX".equals(node.getNodeName())){
                    markerX = node.getTextContent();
                } else if("markerY".equals(node.getNodeName())){
                    markerY = node.getTextContent();
                } else if("markerS".equals(node.getNodeName())){
                    markerS = node.getTextContent();
                } else if("markerP".equals(node.getNodeName())){
                    markerP = node.getTextContent();
                }
            }

            // The rates, day counts and marker values stay as strings here; callers that need
            // numbers must parse them and handle an empty string.
            ConstructVo item = new ConstructVo();
            item.cnstrcNo = cnstrcNo;
            item.cnstrcNm = cnstrcNm;
            item.ddays = ddays;
            item.totdays = totdays;
            item.pastdays = pastdays;
            item.acmsltRt = acmsltRt;
            item.planRt = planRt;
            item.achivRt = achivRt;
            item.bsr = bsr;
            item.cnstrcLc = cnstrcLc;
            item.bgnde = bgnde;
            item.endde = endde;
            item.sumry = sumry;
            item.prtnDept = prtnDept;
            item.chargerNm = chargerNm;
            item.chargerTelno = chargerTelno;
            item.sprvisor = sprvisor;
            item.cnstrtr = cnstrtr;
            item.wct = wct;
            item.markerX = markerX;
            item.markerY = markerY;
            item.markerS = markerS;
            item.markerP = markerP;

            // Each item is appended even if none of its children matched, so an item with
            // unrelated children adds a ConstructVo whose 23 fields are all "".
            constructList.add(item);
        }

        return constructList;
    }
}
