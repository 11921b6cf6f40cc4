/*
 * Downloads one page of public open space records from the data.go.kr open API and maps each item
 * element of the XML reply to a PublicPlaceVo. Control runs straight through one static method:
 * build the query string, open a GET connection, parse the stream with DOM, then walk each item's
 * children, matching tag names to local strings. Those strings are copied onto a fresh value
 * object per item. Nothing is cached, so each call repeats the network round trip.
 */
package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.PublicPlaceVo;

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

public class BusanPublicPlaceOpenApiHelper {

    /**
     * Order of the returned list follows the order of item elements in the response. Transport
     * errors, HTTP error statuses and unparseable XML propagate to the caller as the declared
     * exceptions.
     */
    public static ArrayList<PublicPlaceVo> getPublicPlaceList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<PublicPlaceVo> publicPlaceList = new ArrayList<>();

        // Unlike the parameter names, the key is appended without encoding, so any reserved
        // characters in it must already be escaped.
        final String KEY = "YOUR_SERVICE_KEY";
        final String URL = "http://apis.data.go.kr/6260000/PublicOpenSpaceService/getPublicOpenSpaceInfo";

        StringBuilder urlBuilder = new StringBuilder(URL);
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);
        // URLEncoder.encode with a charset name can throw UnsupportedEncodingException, which is
        // an IOException and is covered by the throws clause.
        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("1000", "UTF-8"));

        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        // DOM parsing holds the whole response in memory before any item is read.
        Document doc = dBuilder.parse(conn.getInputStream());

        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            // Whitespace-only text nodes sit among these children when the reply is indented;
            // their "#text" name falls through every branch.
            NodeList nodeList = nNode.getChildNodes();

            String bildNm = "";
            String pblArea = "";
            String addrRoad = "";
            String addrJibun = "";
            String prmtDate = "";
            String aprvDate = "";
            String area = "";
            String nmbFloors = "";
            String purpose = "";
            String pblPl = "";
            String pblLoc = "";
            String pblAmn = "";
            String gugun = "";
            String dataDay = "";
            // lat and lng stay as text; parsing them with Double.parseDouble throws
            // NumberFormatException when the tag was absent and the value is still "".
            String lat = "";
            String lng = "";

            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);

                // Tag comparison is exact and case-sensitive; a tag spelled differently in the
                // reply leaves its field empty without any error.
                if("bildNm".equals(node.getNodeName())){
                    bildNm = node.getTextContent();
                } else if("pblArea".equals(node.getNodeName())){
                    pblArea = node.getTextContent();
                } else if("addrRoad".equals(node.getNodeName())){
                    addrRoad = node.getTextContent();
                } else if("addrJibun".equals(node.getNodeName())){
                    addrJibun = node.getTextContent();
                } else if("prmtDate".equals(node.getNodeName())){
                    prmtDate = node.getTextContent();
                } else if("aprvDate".equals(node.getNodeName())){
                    aprvDate = node.getTextContent();
                } else if("area".equals(node.getNodeName())){
                    area = node.getTextContent();
                } else if("nmbFloors".equals(node.getNodeName())){
                    nmbFloors = node.getTextContent();
                } else if("purpose".equals(node.getNodeName())){
                    purpose = node.getTextContent();
                } else if("pblPl".equals(node.getNodeName())){
                    pblPl = node.getTextContent();
                } else if("pblLoc".equals(node.getNodeName())){
                    pblLoc = node.getTextContent();
                } else if("pblAmn".equals(node.getNodeName())){
                    pblAmn = node.getTextContent();
                } else if("gugun".equals(node.getNodeName())){
                    gugun = node.getTextContent();
                } else if("dataDay".equals(node.getNodeName())){
                    dataDay = node.getTextContent();
                } else if("lat".equals(node.getNodeName())){
                    lat = node.getTextContent();
                } else if("lng".equals(node.getNodeName())){
                    lng = node.getTextContent();
                }
            }

            // One value object per item element, even when none of its children matched.
            PublicPlaceVo item = new PublicPlaceVo();
            item.bildNm = bildNm;
            item.pblArea = pblArea;
            item.addrRoad = addrRoad;
            item.addrJibun = addrJibun;
            item.prmtDate = prmtDate;
            item.aprvDate = aprvDate;
            item.area = area;
            item.nmbFloors = nmbFloors;
            item.purpose = purpose;
            item.pblPl = pblPl;
            item.pblLoc = pblLoc;
            item.pblAmn = pblAmn;
            item.gugun = gugun;
            item.dataDay = dataDay;
            item.lat = lat;
            item.lng = lng;

            publicPlaceList.add(item);
        }

        return publicPlaceList;
    }
}
