/*
 * Fetches one page of road excavation records from the data.go.kr open API as XML over HTTP GET
 * and turns each item element into an ExcavateVo. The single static method builds the query URL,
 * parses the whole response into a DOM tree, copies the text of recognised child elements into
 * local strings that start empty, then moves those strings into a new value object appended to the
 * result list. No state is kept between calls, and each call sends a fresh request.
 */
package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.ExcavateVo;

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

public class BusanExcavateOpenApiHelper {

    /**
     * Returns the items in response order, or an empty list when the response has no item
     * elements. An HTTP status of 400 or above surfaces as an IOException from getInputStream, and
     * malformed XML as a SAXException; neither is caught here.
     */
    public static ArrayList<ExcavateVo> getExcavateList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<ExcavateVo> excavateList = new ArrayList<>();

        // KEY goes into the query as-is, not through URLEncoder, so it must already be in URL-safe
        // form.
        final String KEY = "YOUR_SERVICE_KEY";
        final String URL = "http://apis.data.go.kr/6260000/RoadExcavationService/getRoadExcavationInfo";

        StringBuilder urlBuilder = new StringBuilder(URL);
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);
        // Only this one request is sent, so the list can never hold more rows than one page of
        // this size returns.
        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("1000", "UTF-8"));

        // In this position URL is resolved as the java.net class, so the local String constant of
        // the same name does not clash with it.
        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // GET is also the default; the request is actually sent when getInputStream is called
        // during parsing.
        conn.setRequestMethod("GET");

        // A default factory is not namespace-aware, so getNodeName below returns each tag exactly
        // as written.
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        Document doc = dBuilder.parse(conn.getInputStream());

        // Matches item elements at any depth, in document order.
        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            // Child nodes include the whitespace text between elements; their name is "#text", so
            // they match no branch and are skipped.
            NodeList nodeList = nNode.getChildNodes();

            // Starting each field at "" means a tag missing from an item leaves an empty string in
            // the value object, never null.
            String mng_cde = "";
            String mng_nam = "";
            String dsd_cd3 = "";
            String dsd_nam = "";
            String cnt_nam = "";
            String jyg_loc = "";
            String sch_ymd = "";
            String rdh_cde = "";
            String rdh_nam = "";
            String com_nam = "";
            String mak_dat = "";
            String rdp_idn = "";
            String ccr_ymd = "";
            String pmt_dat = "";
            String jyg_exp = "";
            String str_sch = "";
            String t_sl = "";
            String t_sw = "";

            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);

                // getTextContent returns all nested text untrimmed, and if a tag repeats within
                // one item, the last occurrence wins.
                if("mng_cde".equals(node.getNodeName())){
                    mng_cde = node.getTextContent();
                } else if("mng_nam".equals(node.getNodeName())){
                    mng_nam = node.getTextContent();
                } else if("dsd_cd3".equals(node.getNodeName())){
                    dsd_cd3 = node.getTextContent();
                } else if("dsd_nam".equals(node.getNodeName())){
                    dsd_nam = node.getTextContent();
                } else if("cnt_nam".equals(node.getNodeName())){
                    cnt_nam = node.getTextContent();
                } else if("jyg_loc".equals(node.getNodeName())){
                    jyg_loc = node.getTextContent();
                } else if("sch_ymd".equals(node.getNodeName())){
                    sch_ymd = node.getTextContent();
                } else if("rdh_cde".equals(node.getNodeName())){
                    rdh_cde = node.getTextContent();
                } else if("rdh_nam".equals(node.getNodeName())){
                    rdh_nam = node.getTextContent();
                } else if("com_nam".equals(node.getNodeName())){
                    com_nam = node.getTextContent();
                } else if("mak_dat".equals(node.getNodeName())){
                    mak_dat = node.getTextContent();
                } else if("rdp_idn".equals(node.getNodeName())){
                    rdp_idn = node.getTextContent();
                } else if("ccr_ymd".equals(node.getNodeName())){
                    ccr_ymd = node.getTextContent();
                } else if("pmt_dat".equals(node.getNodeName())){
                    pmt_dat = node.getTextContent();
                } else if("jyg_exp".equals(node.getNodeName())){
                    jyg_exp = node.getTextContent();
                } else if("str_sch".equals(node.getNodeName())){
                    str_sch = node.getTextContent();
                } else if("t_sl".equals(node.getNodeName())){
                    t_sl = node.getTextContent();
                } else if("t_sw".equals(node.getNodeName())){
                    t_sw = node.getTextContent();
                }
            }

            ExcavateVo item = new ExcavateVo();
            item.mng_cde = mng_cde;
            item.mng_nam = mng_nam;
            item.dsd_cd3 = dsd_cd3;
            item.dsd_nam = dsd_nam;
            item.cnt_nam = cnt_nam;
            item.jyg_loc = jyg_loc;
            item.sch_ymd = sch_ymd;
            item.rdh_cde = rdh_cde;
            item.rdh_nam = rdh_nam;
            item.com_nam = com_nam;
            item.mak_dat = mak_dat;
            item.rdp_idn = rdp_idn;
            item.ccr_ymd = ccr_ymd;
            item.pmt_dat = pmt_dat;
            item.jyg_exp = jyg_exp;
            item.str_sch = str_sch;
            item.t_sl = t_sl;
            item.t_sw = t_sw;

            // The item is added even if no child matched, giving an entry whose fields are all
            // empty.
            excavateList.add(item);
        }

        return excavateList;
    }
}
