/*
 * Downloads good-price store records from the public data portal's GoodPriceStoreService and turns
 * each XML item into a GoodPriceVo. The single static method builds the query string, opens an
 * HTTP GET connection and parses the whole reply with a DOM parser. It then walks each item
 * element's direct children, copying the text of recognised tag names into local strings. Those
 * strings fill a new GoodPriceVo, and its settingData is called before it joins the result list.
 * Network and parse failures reach the caller as the declared checked exceptions, and the call
 * blocks until the reply has been read and parsed.
 */
package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.GoodPriceVo;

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

public class BusanGoodPriceOpenApiHelper {

    /**
     * Returns one GoodPriceVo per item element, in document order; a reply with no item elements
     * gives an empty list, not null.
     */
    public static ArrayList<GoodPriceVo> getGoodPriceList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<GoodPriceVo> goodPriceList = new ArrayList<>();

        final String KEY = "YOUR_SERVICE_KEY";
        final String URL = "http://apis.data.go.kr/6260000/GoodPriceStoreService/getGoodPriceStore";


        StringBuilder urlBuilder = new StringBuilder(URL);
        // Only the parameter name goes through URLEncoder; the key value is appended as it stands,
        // so it must already be in the form the query string needs.
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);

        // Makes a single request for 1000 rows; no later pages are requested, so any rows past
        // that are not fetched.
        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("1000", "UTF-8"));

        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        // getInputStream sends the request; for an HTTP status of 400 or above it throws
        // IOException instead of returning a body, so an error reply never reaches the parser.
        Document doc = dBuilder.parse(conn.getInputStream());

        // Matches item elements at any depth of the tree, in document order.
        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            // The children include whitespace text nodes named #text; they match none of the
            // branches below and are passed over.
            NodeList nodeList = nNode.getChildNodes();

            // Every field starts as an empty string, so a tag missing from an item leaves "" in
            // the object instead of null.
            String sj = "";
            String imgFile1 = "";
            String creatDt = "";
            String mNm = "";
            String adres = "";
            String tel = "";
            String cnCd = "";
            String cn = "";
            String localeCd = "";
            String locale = "";
            String intrcn = "";
            String parkngAt = "";
            String bsnTime = "";
            String imgName2 = "";
            String idx = "";
            String imgFile2 = "";
            String imgName1 = "";

            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);

                // If a tag appears twice in one item, the later value overwrites the earlier one;
                // getTextContent joins all text beneath the element.
                if("sj".equals(node.getNodeName())){
                    sj = node.getTextContent();
                } else if("mNm".equals(node.getNodeName())){
                    mNm = node.getTextContent();
                } else if("adres".equals(node.getNodeName())){
                    adres = node.getTextContent();
                } else if("tel".equals(node.getNodeName())){
                    tel = node.getTextContent();
                } else if("cnCd".equals(node.getNodeName())){
                    cnCd = node.getTextContent();
                } else if("cn".equals(node.getNodeName())){
                    cn = node.getTextContent();
                } else if("localeCd".equals(node.getNodeName())){
                    localeCd = node.getTextContent();
                } else if("locale".equals(node.getNodeName())){
                    locale = node.getTextContent();
                } else if("intrcn".equals(node.getNodeName())){
                    intrcn = node.getTextContent();
                } else if("parkngAt".equals(node.getNodeName())){
                    parkngAt = node.getTextContent();
                } else if("bsnTime".equals(node.getNodeName())){
                    bsnTime = node.getTextContent();
                } else if("creatDt".equals(node.getNodeName())){
                    creatDt = node.getTextContent();
                } else if("imgFile1".equals(node.getNodeName())){
                    imgFile1 = node.getTextContent();
                } else if("imgName1".equals(node.getNodeName())){
                    imgName1 = node.getTextContent();
                } else if("imgFile2".equals(node.getNodeName())){
                    imgFile2 = node.getTextContent();
                } else if("imgName2".equals(node.getNodeName())){
                    imgName2 = node.getTextContent();
                } else if("idx".equals(node.getNodeName())){
                    idx = node.getTextContent();
                }
            }

            GoodPriceVo item = new GoodPriceVo();
            item.sj = sj;
            item.mNm = mNm;
            item.adres = adres;
            item.tel = tel;
            item.cnCd = cnCd;
            item.cn = cn;
            item.localeCd = localeCd;
            item.locale = locale;
            item.intrcn = intrcn;
            item.parkngAt = parkngAt;
            item.bsnTime = bsnTime;
            item.creatDt = creatDt;
            item.imgFile1 = imgFile1;
            item.imgName1 = imgName1;
            item.imgFile2 = imgFile2;
            item.imgName2 = imgName2;
            item.idx = idx;

            // Called only after every field is assigned, so settingData sees the parsed values.
            item.settingData();
            goodPriceList.add(item);
        }

        return goodPriceList;
    }
}
