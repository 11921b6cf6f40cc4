/*
 * Fetches maintenance-business records from the public data portal, filters and tidies them into
 * MaintainVo objects, and caches such a list in a tab-separated file in the app's private storage.
 * getMaintainList performs an HTTP GET with ten-second timeouts, parses the XML reply, drops test
 * rows and fills an empty area name from the location. saveDataFile writes one line of 20
 * tab-separated fields per record, and readDataFile rebuilds records from lines with exactly 20
 * fields. The two file methods therefore share dataFileName and must keep the same field order.
 * They print exceptions and carry on, while the network method passes its exceptions to the
 * caller.
 */
package com.dranerel.busanlife.helper;

import android.content.Context;
import android.util.Log;

import com.dranerel.busanlife.vo.MaintainVo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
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

public class BusanMaintainOpenApiHelper {

    /**
     * Name of the cache file inside the app's files directory, used by both saveDataFile and
     * readDataFile; being public and not final, reassigning it redirects both.
     */
    public static String dataFileName = "maintain.dat";

    /**
     * Replaces the cache with the given list; failures are printed, not reported, so the caller
     * cannot tell whether the file was written.
     */
    public static void saveDataFile(Context context, ArrayList<MaintainVo> maintainList){
        // An empty child name gives a File for the files directory itself; the check below creates
        // it if it does not exist.
        File fileDir = new File(context.getFilesDir(), "");

        if(!fileDir.exists()){
            fileDir.mkdir();
        }

        FileWriter fw = null;
        BufferedWriter bw = null;

        try{
            File file = new File(fileDir, dataFileName);
            // FileWriter without the append flag truncates any existing file, so each save
            // replaces the whole cache and an empty list leaves an empty file.
            fw = new FileWriter(file);
            bw = new BufferedWriter(fw);

            // one tab-separated line per record, 20 fields
            for(MaintainVo m : maintainList) {
                // write throws NullPointerException for a null string; the catch below then ends
                // the loop, and the file keeps only what was written before it. A tab or line
                // break inside any field changes the column count, and readDataFile skips such a
                // line.
                bw.write(m.scale);
                bw.write("\t");
                bw.write(m.wingNum);
                bw.write("\t");
                bw.write(m.viewImgPath);
                bw.write("\t");
                bw.write(m.loctImgPath);
                bw.write("\t");
                bw.write(m.panoImgPath);
                bw.write("\t");
                bw.write(m.location);
                bw.write("\t");
                bw.write(m.contractor);
                bw.write("\t");
                bw.write(m.engineer);
                bw.write("\t");
                bw.write(m.generationJoo);
                bw.write("\t");
                bw.write(m.gage);
                bw.write("\t");
                bw.write(m.placeImgPath);
                bw.write("\t");
                bw.write(m.architect);
                bw.write("\t");
                bw.write(m.areaName);
                bw.write("\t");
                bw.write(m.longPyeyul);
                bw.write("\t");
                bw.write(m.specialists);
                bw.write("\t");
                bw.write(m.businessEntities);
                bw.write("\t");
                bw.write(m.telNo);
                bw.write("\t");
                bw.write(m.areaUnit);
                bw.write("\t");
                bw.write(m.phone);
                bw.write("\t");
                // The last field has no tab after it, so 20 fields produce 19 tabs, which split
                // back into 20 entries.
                bw.write(m.step);
                bw.newLine();
            }

            bw.flush();
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(bw != null){
                bw.close();
            }

            if(fw != null){
                fw.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the records in the cache file, or an empty list when the file is missing; if reading
     * fails partway, the records read so far are returned. Lines without exactly 20 fields are
     * skipped.
     */
    public static ArrayList<MaintainVo> readDataFile(Context context){
        ArrayList<MaintainVo> maintainList = new ArrayList<>();

        File file = new File(context.getFilesDir(), dataFileName);

        if(file.exists()){
            try {
                FileReader fr = new FileReader(file);
                BufferedReader br = new BufferedReader(fr);

                String strBff = null;

                while((strBff = br.readLine()) != null){
                    // keep trailing empty fields so every record has 20 columns
                    String[] strArray = strBff.split("\t", -1);

                    // A record with an empty step ends in a tab; with limit -1 the line still
                    // splits into 20 entries, while the default split would drop that trailing
                    // empty string, give 19 and skip the line.
                    if(strArray.length == 20) {
                        MaintainVo maintain = new MaintainVo();
                        // Indexes 0 to 19 follow the write order in saveDataFile; reordering one
                        // side without the other puts values into the wrong fields.
                        maintain.scale = strArray[0];
                        maintain.wingNum = strArray[1];
                        maintain.viewImgPath = strArray[2];
                        maintain.loctImgPath = strArray[3];
                        maintain.panoImgPath = strArray[4];
                        maintain.location = strArray[5];
                        maintain.contractor = strArray[6];
                        maintain.engineer = strArray[7];
                        maintain.generationJoo = strArray[8];
                        maintain.gage = strArray[9];
                        maintain.placeImgPath = strArray[10];
                        maintain.architect = strArray[11];
                        maintain.areaName = strArray[12];
                        maintain.longPyeyul = strArray[13];
                        maintain.specialists = strArray[14];
                        maintain.businessEntities = strArray[15];
                        maintain.telNo = strArray[16];
                        maintain.areaUnit = strArray[17];
                        maintain.phone = strArray[18];
                        maintain.step = strArray[19];

                        maintainList.add(maintain);
                    }
                }

                br.close();
                fr.close();
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return maintainList;
    }


    /**
     * Returns records in the reply's item order after dropping test rows; network, HTTP-error and
     * parse failures are thrown to the caller.
     */
    public static ArrayList<MaintainVo> getMaintainList() throws ParserConfigurationException, SAXException, IOException {

        ArrayList<MaintainVo> maintainList = new ArrayList<>();



        final String KEY = "YOUR_SERVICE_KEY";
        final String URL = "http://apis.data.go.kr/6260000/MaintenanceBusinessStatus1/getMaintenanceBusiness1";

        StringBuilder urlBuilder = new StringBuilder(URL);

        // Only the parameter name is URL-encoded; the key is appended unchanged, so it must
        // already be in query-string form.
        urlBuilder.append("?" + URLEncoder.encode("ServiceKey","UTF-8") + "=" + KEY);

        urlBuilder.append("&" + URLEncoder.encode("numOfRows","UTF-8") + "=" + URLEncoder.encode("1000", "UTF-8"));


        URL url = new URL(urlBuilder.toString());

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        // Connecting and each read wait at most 10000 ms; past that a SocketTimeoutException,
        // which is an IOException, is thrown instead of blocking indefinitely.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);

        // getResponseMessage sends the request and reads the status line; the later
        // getResponseCode and getInputStream calls reuse that same response rather than sending a
        // second request.
        Log.d("ttt", "getMaintainList: " + conn.getResponseMessage());
        Log.d("ttt", "getMaintainList: " + conn.getResponseCode());

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

        // A status of 400 or above makes getInputStream throw IOException, so an error page never
        // reaches the parser.
        Document doc = dBuilder.parse(conn.getInputStream());

        NodeList nList = doc.getElementsByTagName("item");

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            NodeList nodeList = nNode.getChildNodes();

            // Empty-string defaults, and getTextContent returning text for elements, mean no field
            // of a record built here is null, so the trim calls below are safe and such records
            // can be passed to saveDataFile.
            String scale = "";
            String wingNum = "";
            String viewImgPath = "";
            String loctImgPath = "";
            String panoImgPath = "";
            String location = "";
            String contractor = "";
            String engineer = "";
            String generationJoo = "";
            String gage = "";
            String placeImgPath = "";
            String architect = "";
            String areaName = "";
            String longPyeyul = "";
            String specialists = "";
            String businessEntities = "";
            String telNo = "";
            String areaUnit = "";
            String phone = "";
            String step = "";

            for(int j=0; j<nodeList.getLength(); j++){
                Node node = nodeList.item(j);
                // Tag matching is exact and case-sensitive; a repeated tag keeps its last value.
                if("scale".equals(node.getNodeName())){
                    scale = node.getTextContent();
                } else if("wingNum".equals(node.getNodeName())){
                    wingNum = node.getTextContent();
                } else if("viewImgPath".equals(node.getNodeName())){
                    viewImgPath = node.getTextContent();
                } else if("loctImgPath".equals(node.getNodeName())){
                    loctImgPath = node.getTextContent();
                } else if("panoImgPath".equals(node.getNodeName())){
                    panoImgPath = node.getTextContent();
                } else if("location".equals(node.getNodeName())){
                    location = node.getTextContent();
                } else if("contractor".equals(node.getNodeName())){
                    contractor = node.getTextContent();
                } else if("engineer".equals(node.getNodeName())){
                    engineer = node.getTextContent();
                } else if("generationJoo".equals(node.getNodeName())){
                    generationJoo = node.getTextContent();
                } else if("gage".equals(node.getNodeName())){
                    gage = node.getTextContent();
                } else if("placeImgPath".equals(node.getNodeName())){
                    placeImgPath = node.getTextContent();
                } else if("architect".equals(node.getNodeName())){
                    architect = node.getTextContent();
                } else if("areaName".equals(node.getNodeName())){
                    areaName = node.getTextContent();
                } else if("longPyeyul".equals(node.getNodeName())){
                    longPyeyul = node.getTextContent();
                } else if("specialists".equals(node.getNodeName())){
                    specialists = node.getTextContent();
                } else if("businessEntities".equals(node.getNodeName())){
                    businessEntities = node.getTextContent();
                } else if("telNo".equals(node.getNodeName())){
                    telNo = node.getTextContent();
                } else if("areaUnit".equals(node.getNodeName())){
                    areaUnit = node.getTextContent();
                } else if("phone".equals(node.getNodeName())){
                    phone = node.getTextContent();
                } else if("step".equals(node.getNodeName())){
                    step = node.getTextContent();
                }
            }

            // skip test entries
            if(!(areaName.equals("3333") || areaName.contains("test") || location.equals("1234"))){
                // The test filter compares areaName before trimming and matches "test"
                // case-sensitively, so an areaName such as "Test site" is kept.
                MaintainVo maintain = new MaintainVo();
                maintain.scale = scale;
                maintain.wingNum = wingNum;
                maintain.viewImgPath = viewImgPath;
                maintain.loctImgPath = loctImgPath;
                maintain.panoImgPath = panoImgPath;
                maintain.location = location;
                maintain.contractor = contractor;
                maintain.engineer = engineer;
                // Only generationJoo and areaName are trimmed; the other 18 fields keep any
                // surrounding whitespace from the reply.
                maintain.generationJoo = generationJoo.trim();
                maintain.gage = gage;
                maintain.placeImgPath = placeImgPath;
                maintain.architect = architect;
                maintain.areaName = areaName.trim();
                maintain.longPyeyul = longPyeyul;
                maintain.specialists = specialists;
                maintain.businessEntities = businessEntities;
                maintain.telNo = telNo;
                maintain.areaUnit = areaUnit;
                maintain.phone = phone;
                maintain.step = step;

                // Checked after trimming, so an areaName of only spaces, such as "  ", becomes ""
                // and is replaced by location; a record ends up with an empty areaName only when
                // location is empty too.
                if("".equals(maintain.areaName)){
                    maintain.areaName = maintain.location;
                }

                maintainList.add(maintain);
            }
        }

        // Empty, not null, when the reply has no item elements or every item was filtered out.
        return maintainList;
    }
}
