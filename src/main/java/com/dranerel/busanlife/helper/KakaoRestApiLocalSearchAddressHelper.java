package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.KakaoDocumentVo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class KakaoRestApiLocalSearchAddressHelper {

    /**
     * Looks an address up with Kakao Local's address search and returns the found documents.
     * Kakao's "y" (latitude) goes to x and its "x" (longitude) to y, see KakaoDocumentVo. Any
     * failure gives an empty list, never null.
     */
    public static ArrayList<KakaoDocumentVo> getSearchAddressDocumentList(String query){
        return getDocumentList("https://dapi.kakao.com/v2/local/search/address.json", query);
    }

    /**
     * GET on one of Kakao Local's search URLs with the query, reading the "documents" of the
     * answer. KakaoRestApiLocalSearchKeywordHelper uses it too.
     */
    static ArrayList<KakaoDocumentVo> getDocumentList(String searchUrl, String query){

        ArrayList<KakaoDocumentVo> documentList = new ArrayList<>();

        final String KEY = "YOUR_KAKAO_REST_API_KEY";

        HttpURLConnection conn = null;

        try {
            StringBuilder urlBuilder = new StringBuilder(searchUrl);
            urlBuilder.append("?" + URLEncoder.encode("query","UTF-8") + "=" + URLEncoder.encode(query, "UTF-8"));

            URL url = new URL(urlBuilder.toString());

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Authorization", "KakaoAK " + KEY);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);

            StringBuilder response = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            while((line = br.readLine()) != null){
                response.append(line);
            }
            br.close();

            JSONArray documents = new JSONObject(response.toString()).getJSONArray("documents");

            for (int i = 0; i < documents.length(); i++) {
                JSONObject document = documents.getJSONObject(i);

                KakaoDocumentVo item = new KakaoDocumentVo();
                item.x = document.getString("y");
                item.y = document.getString("x");

                documentList.add(item);
            }
        } catch (Exception e) {
            System.out.println(e);
            documentList.clear();
        } finally {
            if(conn != null){
                conn.disconnect();
            }
        }

        return documentList;
    }
}
