/*
 * Downloads public land records from the public data portal's CityPropertyService and maps each
 * XML item to a BusanLandVo. The single static method builds the query string, issues an HTTP GET
 * and parses the reply into a DOM tree. For every item element it scans the direct children by tag
 * name into 25 local strings. Those strings are copied into a new BusanLandVo that is appended to
 * the result list; unlike the good-price helper, no further setup method is called on it. Network
 * and parse failures propagate as the declared checked exceptions, and the call blocks until the
 * whole reply is parsed.
 */
package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.BusanLandVo;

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

public class BusanLandOpenApiHelper {

    /**
     * Returns the items in document order, or an empty list, not null, when the reply holds no
     * item element.
     */
    public static ArrayList<BusanLandVo> getBusanLandList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<BusanLandVo> busanLandList = new ArrayList<>();

        final String KEY = "YOUR_SERVICE_KEY";
        final String URL = "http://apis.data.go.kr/6260000/CityPropertyService/getPublicLandInfo";

        StringBuilder urlBuilder = new StringBuilder(URL);
        // Only the parameter name is URL-encoded; the key is appended unchanged, so it must
        // already be in query-string form.
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);
        // Asks for 10000 rows in a single response, ten times the row count the other two helpers
        // request; only this one response is fetched.
        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("10000", "UTF-8"));

        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        // Reading the input stream sends the request; a status of 400 or above makes
        // getInputStream throw IOException, and a body that is not well-formed XML makes parse
        // throw SAXException.
        Document doc = dBuilder.parse(conn.getInputStream());

        // Collects item elements anywhere in the tree, in document order, so the outer loop visits
        // them in the order the server listed them.
        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            // Only direct children are scanned; whitespace text nodes between them are named #text
            // and fall through every branch.
            NodeList nodeList = nNode.getChildNodes();

            // Each field defaults to an empty string, so an item that lacks a tag yields "" rather
            // than null for that field.
            String addDaebooYn = "";
            String acqArea = "";
            String acqPartN = "";
            String mainManaN = "";
            String jmN = "";
            String fulladdr = "";
            String note = "";
            String daebooDay = "";
            String subManaN = "";
            String area = "";
            String useN = "";
            String disRestrictYn = "";
            String factArea = "";
            String planWork = "";
            String devWork = "";
            String admiN = "";
            String disRestrictDay = "";
            String gsjg = "";
            String acqWayN = "";
            String acqDay = "";
            String ydgy = "";
            String cityPlan = "";
            String planConst = "";
            String accountN = "";
            String gyjb = "";

            // For a repeated tag the last occurrence wins; getTextContent returns the concatenated
            // text under the element, so any nested markup is flattened to text.
            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);

                // Matching is exact and case-sensitive, so a tag spelled differently in the reply,
                // such as AREA for area, leaves that field at its empty default.
                if("addDaebooYn".equals(node.getNodeName())){
                    addDaebooYn = node.getTextContent();
                } else if("mainManaN".equals(node.getNodeName())){
                    mainManaN = node.getTextContent();
                } else if("jmN".equals(node.getNodeName())){
                    jmN = node.getTextContent();
                } else if("fulladdr".equals(node.getNodeName())){
                    fulladdr = node.getTextContent();
                } else if("note".equals(node.getNodeName())){
                    note = node.getTextContent();
                } else if("daebooDay".equals(node.getNodeName())){
                    daebooDay = node.getTextContent();
                } else if("subManaN".equals(node.getNodeName())){
                    subManaN = node.getTextContent();
                } else if("area".equals(node.getNodeName())){
                    area = node.getTextContent();
                } else if("useN".equals(node.getNodeName())){
                    useN = node.getTextContent();
                } else if("disRestrictYn".equals(node.getNodeName())){
                    disRestrictYn = node.getTextContent();
                } else if("factArea".equals(node.getNodeName())){
                    factArea = node.getTextContent();
                } else if("acqPartN".equals(node.getNodeName())){
                    acqPartN = node.getTextContent();
                } else if("acqArea".equals(node.getNodeName())){
                    acqArea = node.getTextContent();
                } else if("gyjb".equals(node.getNodeName())){
                    gyjb = node.getTextContent();
                } else if("accountN".equals(node.getNodeName())){
                    accountN = node.getTextContent();
                } else if("planWork".equals(node.getNodeName())){
                    planWork = node.getTextContent();
                } else if("devWork".equals(node.getNodeName())){
                    devWork = node.getTextContent();
                } else if("admiN".equals(node.getNodeName())){
                    admiN = node.getTextContent();
                } else if("disRestrictDay".equals(node.getNodeName())){
                    disRestrictDay = node.getTextContent();
                } else if("gsjg".equals(node.getNodeName())){
                    gsjg = node.getTextContent();
                } else if("acqWayN".equals(node.getNodeName())){
                    acqWayN = node.getTextContent();
                } else if("acqDay".equals(node.getNodeName())){
                    acqDay = node.getTextContent();
                } else if("ydgy".equals(node.getNodeName())){
                    ydgy = node.getTextContent();
                } else if("cityPlan".equals(node.getNodeName())){
                    cityPlan = node.getTextContent();
                } else if("planConst".equals(node.getNodeName())){
                    planConst = node.getTextContent();
                }
            }

            // All 25 locals are copied here, so a field added to the scan above also needs a local
            // default and an assignment below.
            BusanLandVo item = new BusanLandVo();
            item.addDaebooYn = addDaebooYn;
            item.mainManaN = mainManaN;
            item.jmN = jmN;
            item.fulladdr = fulladdr;
            item.note = note;
            item.daebooDay = daebooDay;
            item.subManaN = subManaN;
            item.area = area;
            item.useN = useN;
            item.disRestrictYn = disRestrictYn;
            item.factArea = factArea;
            item.acqPartN = acqPartN;
            item.acqArea = acqArea;
            item.gyjb = gyjb;
            item.accountN = accountN;
            item.planWork = planWork;
            item.devWork = devWork;
            item.admiN = admiN;
            item.disRestrictDay = disRestrictDay;
            item.gsjg = gsjg;
            item.acqWayN = acqWayN;
            item.acqDay = acqDay;
            item.ydgy = ydgy;
            item.cityPlan = cityPlan;
            item.planConst = planConst;

            // Every item element produces one entry; no rows are filtered out.
            busanLandList.add(item);
        }

        return busanLandList;
    }
}
