/*
 * Retrieves urban regeneration records from the data.go.kr open API in a single GET request and
 * converts every item element of the XML response into a RegenVo. The one static method assembles
 * the query, lets HttpURLConnection send it, parses the body into a DOM document and then, for
 * each item, scans its children against a fixed set of tag names. Matching text lands in local
 * strings that default to empty and is then copied field by field into a new value object added to
 * the list. The class holds no fields and shares no state between calls.
 */
package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.RegenVo;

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

public class BusanRegenOpenApiHelper {

    /**
     * The list mirrors the document order of item elements and is empty when the response contains
     * none. Failures to connect, HTTP statuses of 400 or more, and XML that cannot be parsed are
     * all thrown to the caller unchanged.
     */
    public static ArrayList<RegenVo> getRegenList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<RegenVo> regenList = new ArrayList<>();

        // The key is concatenated raw; only the parameter names and the row count pass through
        // URLEncoder, so the key must arrive already URL-safe.
        final String KEY = "YOUR_SERVICE_KEY";
        // Query parameters are appended to this base with "?" for the first and "&" for the next,
        // so the base must not already carry a query string.
        final String URL = "http://apis.data.go.kr/6260000/UrbanRegenerationService/getUrbanRegenerationInfo";

        StringBuilder urlBuilder = new StringBuilder(URL);
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);
        // A single page of up to 1000 rows is requested and no follow-up request is made, so
        // records past that page are not fetched.
        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("1000", "UTF-8"));

        // The type name URL here refers to java.net.URL; the local constant called URL is a
        // variable and does not hide the class in a type position.
        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Setting GET matches the default; no request body is written, and the connection is
        // opened implicitly by getInputStream.
        conn.setRequestMethod("GET");

        // A new default factory per call; since it is not namespace-aware, element names compare
        // against the literal tags exactly as they appear in the response.
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        // The parse reads the whole response stream before any item is processed, so memory use
        // grows with the page size.
        Document doc = dBuilder.parse(conn.getInputStream());

        // getElementsByTagName searches the entire tree, so item elements nested anywhere are
        // collected, in document order.
        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            // With indented XML an item with three child elements yields seven child nodes: four
            // whitespace text nodes named "#text" around the three elements, and only the elements
            // can match a branch.
            NodeList nodeList = nNode.getChildNodes();

            // Each of these defaults to "" so that an item lacking a tag produces an empty string
            // in the value object rather than null.
            String faxNum = "";
            String gubun = "";
            String manageType = "";
            String locateAddr = "";
            String locateCall = "";
            String homepage = "";
            String email = "";
            String baseNm = "";
            String ceo = "";
            String maBusin = "";
            String productNm = "";
            String memberBegin = "";
            String foundPurpose = "";
            String selfBusin = "";
            String mainBusin = "";
            String incomeEtc2 = "";
            String expenseEtc1 = "";
            String regenAreanm = "";
            String projectGroupnm = "";
            String projectNum = "";
            String area = "";
            String regenVision = "";
            String projectMain = "";
            String localNetwork = "";
            String businDesc = "";
            String businBudget = "";
            String expenseMange = "";
            String expenseWorker = "";
            String expensePgm = "";
            String expensePublic = "";
            String operatePurpose = "";
            String operateManage = "";
            String operateSaleMonth = "";
            String operateWorker = "";
            String operatePgm1 = "";
            String vitalPlan = "";
            String businPurpose = "";
            String businPeriod = "";
            String actTime = "";
            String businSummary = "";
            // Money and count fields such as bugetTotal are kept as raw text; a caller converting
            // them with Integer.parseInt must handle "" and any separators in the text.
            String bugetTotal = "";
            String bugetSi = "";
            String bugetGu = "";
            String bugetSoc = "";
            String bugetGoven = "";
            String bugetArea = "";
            String commuBusin = "";
            String externBusin = "";
            String assignDept = "";
            String assignGu = "";
            String etcItem = "";
            String incomeFund = "";
            String incomeGoven = "";
            String incomeGu = "";
            String incomeSelf = "";
            String incomeSi = "";
            String operateAssetOwn = "";
            String conferOperate = "";

            // For each child the chain tries up to 58 literal names in turn; names are distinct,
            // so at most one branch runs and their order does not affect the result.
            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);

                // Each literal must match the response's element name exactly, case and spelling
                // included; a mismatch silently leaves that field empty.
                if("faxNum".equals(node.getNodeName())){
                    // getTextContent concatenates all text beneath the element without trimming,
                    // so surrounding whitespace inside the tag is kept.
                    faxNum = node.getTextContent();
                } else if("gubun".equals(node.getNodeName())){
                    gubun = node.getTextContent();
                } else if("manageType".equals(node.getNodeName())){
                    manageType = node.getTextContent();
                } else if("locateAddr".equals(node.getNodeName())){
                    locateAddr = node.getTextContent();
                } else if("locateCall".equals(node.getNodeName())){
                    locateCall = node.getTextContent();
                } else if("homepage".equals(node.getNodeName())){
                    homepage = node.getTextContent();
                } else if("email".equals(node.getNodeName())){
                    email = node.getTextContent();
                } else if("baseNm".equals(node.getNodeName())){
                    baseNm = node.getTextContent();
                } else if("ceo".equals(node.getNodeName())){
                    ceo = node.getTextContent();
                } else if("maBusin".equals(node.getNodeName())){
                    maBusin = node.getTextContent();
                } else if("productNm".equals(node.getNodeName())){
                    productNm = node.getTextContent();
                } else if("memberBegin".equals(node.getNodeName())){
                    memberBegin = node.getTextContent();
                } else if("foundPurpose".equals(node.getNodeName())){
                    foundPurpose = node.getTextContent();
                } else if("selfBusin".equals(node.getNodeName())){
                    selfBusin = node.getTextContent();
                } else if("mainBusin".equals(node.getNodeName())){
                    mainBusin = node.getTextContent();
                } else if("incomeEtc2".equals(node.getNodeName())){
                    incomeEtc2 = node.getTextContent();
                } else if("expenseEtc1".equals(node.getNodeName())){
                    expenseEtc1 = node.getTextContent();
                } else if("regenAreanm".equals(node.getNodeName())){
                    regenAreanm = node.getTextContent();
                } else if("projectGroupnm".equals(node.getNodeName())){
                    projectGroupnm = node.getTextContent();
                } else if("projectNum".equals(node.getNodeName())){
                    projectNum = node.getTextContent();
                } else if("area".equals(node.getNodeName())){
                    // If a tag appears more than once in the same item, each occurrence overwrites
                    // the previous one and the last value is kept.
                    area = node.getTextContent();
                } else if("regenVision".equals(node.getNodeName())){
                    regenVision = node.getTextContent();
                } else if("projectMain".equals(node.getNodeName())){
                    projectMain = node.getTextContent();
                } else if("localNetwork".equals(node.getNodeName())){
                    localNetwork = node.getTextContent();
                } else if("businDesc".equals(node.getNodeName())){
                    businDesc = node.getTextContent();
                } else if("businBudget".equals(node.getNodeName())){
                    businBudget = node.getTextContent();
                } else if("expenseMange".equals(node.getNodeName())){
                    expenseMange = node.getTextContent();
                } else if("expenseWorker".equals(node.getNodeName())){
                    expenseWorker = node.getTextContent();
                } else if("expensePgm".equals(node.getNodeName())){
                    expensePgm = node.getTextContent();
                } else if("expensePublic".equals(node.getNodeName())){
                    expensePublic = node.getTextContent();
                } else if("operatePurpose".equals(node.getNodeName())){
                    operatePurpose = node.getTextContent();
                } else if("operateManage".equals(node.getNodeName())){
                    operateManage = node.getTextContent();
                } else if("operateSaleMonth".equals(node.getNodeName())){
                    operateSaleMonth = node.getTextContent();
                } else if("operateWorker".equals(node.getNodeName())){
                    operateWorker = node.getTextContent();
                } else if("operatePgm1".equals(node.getNodeName())){
                    operatePgm1 = node.getTextContent();
                } else if("vitalPlan".equals(node.getNodeName())){
                    vitalPlan = node.getTextContent();
                } else if("businPurpose".equals(node.getNodeName())){
                    businPurpose = node.getTextContent();
                } else if("businPeriod".equals(node.getNodeName())){
                    businPeriod = node.getTextContent();
                } else if("actTime".equals(node.getNodeName())){
                    actTime = node.getTextContent();
                } else if("businSummary".equals(node.getNodeName())){
                    businSummary = node.getTextContent();
                } else if("bugetTotal".equals(node.getNodeName())){
                    // These budget branches share the bugetXxx spelling, which has to stay in step
                    // with the tag names in the response.
                    bugetTotal = node.getTextContent();
                } else if("bugetSi".equals(node.getNodeName())){
                    bugetSi = node.getTextContent();
                } else if("bugetGu".equals(node.getNodeName())){
                    bugetGu = node.getTextContent();
                } else if("bugetSoc".equals(node.getNodeName())){
                    bugetSoc = node.getTextContent();
                } else if("bugetGoven".equals(node.getNodeName())){
                    bugetGoven = node.getTextContent();
                } else if("bugetArea".equals(node.getNodeName())){
                    bugetArea = node.getTextContent();
                } else if("commuBusin".equals(node.getNodeName())){
                    commuBusin = node.getTextContent();
                } else if("externBusin".equals(node.getNodeName())){
                    externBusin = node.getTextContent();
                } else if("assignDept".equals(node.getNodeName())){
                    assignDept = node.getTextContent();
                } else if("assignGu".equals(node.getNodeName())){
                    assignGu = node.getTextContent();
                } else if("etcItem".equals(node.getNodeName())){
                    etcItem = node.getTextContent();
                } else if("incomeFund".equals(node.getNodeName())){
                    incomeFund = node.getTextContent();
                } else if("incomeGoven".equals(node.getNodeName())){
                    incomeGoven = node.getTextContent();
                } else if("incomeGu".equals(node.getNodeName())){
                    incomeGu = node.getTextContent();
                } else if("incomeSelf".equals(node.getNodeName())){
                    incomeSelf = node.getTextContent();
                } else if("incomeSi".equals(node.getNodeName())){
                    incomeSi = node.getTextContent();
                } else if("operateAssetOwn".equals(node.getNodeName())){
                    operateAssetOwn = node.getTextContent();
                } else if("conferOperate".equals(node.getNodeName())){
                    conferOperate = node.getTextContent();
                }
            }

            // The value object is filled only after every child has been scanned, so each field
            // holds either the matched text or the empty default.
            RegenVo item = new RegenVo();
            item.faxNum = faxNum;
            item.gubun = gubun;
            item.manageType = manageType;
            item.locateAddr = locateAddr;
            item.locateCall = locateCall;
            item.homepage = homepage;
            item.email = email;
            item.baseNm = baseNm;
            item.ceo = ceo;
            item.maBusin = maBusin;
            item.productNm = productNm;
            item.memberBegin = memberBegin;
            item.foundPurpose = foundPurpose;
            item.selfBusin = selfBusin;
            item.mainBusin = mainBusin;
            item.incomeEtc2 = incomeEtc2;
            item.expenseEtc1 = expenseEtc1;
            item.regenAreanm = regenAreanm;
            item.projectGroupnm = projectGroupnm;
            item.projectNum = projectNum;
            // Field names on RegenVo mirror the tag names one to one, so a new tag needs a local,
            // a branch and an assignment here in matching form.
            item.area = area;
            item.regenVision = regenVision;
            item.projectMain = projectMain;
            item.localNetwork = localNetwork;
            item.businDesc = businDesc;
            item.businBudget = businBudget;
            item.expenseMange = expenseMange;
            item.expenseWorker = expenseWorker;
            item.expensePgm = expensePgm;
            item.expensePublic = expensePublic;
            item.operatePurpose = operatePurpose;
            item.operateManage = operateManage;
            item.operateSaleMonth = operateSaleMonth;
            item.operateWorker = operateWorker;
            item.operatePgm1 = operatePgm1;
            item.vitalPlan = vitalPlan;
            item.businPurpose = businPurpose;
            item.businPeriod = businPeriod;
            item.actTime = actTime;
            item.businSummary = businSummary;
            item.bugetTotal = bugetTotal;
            item.bugetSi = bugetSi;
            item.bugetGu = bugetGu;
            item.bugetSoc = bugetSoc;
            item.bugetGoven = bugetGoven;
            item.bugetArea = bugetArea;
            item.commuBusin = commuBusin;
            item.externBusin = externBusin;
            item.assignDept = assignDept;
            item.assignGu = assignGu;
            item.etcItem = etcItem;
            item.incomeFund = incomeFund;
            item.incomeGoven = incomeGoven;
            item.incomeGu = incomeGu;
            item.incomeSelf = incomeSelf;
            item.incomeSi = incomeSi;
            item.operateAssetOwn = operateAssetOwn;
            item.conferOperate = conferOperate;

            // Added unconditionally, so an item with no recognised children still appears as an
            // entry with all fields empty.
            regenList.add(item);
        }

        return regenList;
    }
}
