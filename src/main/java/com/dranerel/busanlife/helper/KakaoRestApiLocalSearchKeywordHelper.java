package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.vo.KakaoDocumentVo;

import java.util.ArrayList;

public class KakaoRestApiLocalSearchKeywordHelper {

    /**
     * Looks a place name up with Kakao Local's keyword search and returns the found documents.
     * Kakao's "y" (latitude) goes to x and its "x" (longitude) to y, see KakaoDocumentVo. Any
     * failure gives an empty list, never null.
     */
    public static ArrayList<KakaoDocumentVo> getSearchKeywordList(String query){
        return KakaoRestApiLocalSearchAddressHelper.getDocumentList("https://dapi.kakao.com/v2/local/search/keyword.json", query);
    }
}
