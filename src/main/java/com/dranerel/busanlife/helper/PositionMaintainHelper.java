/*
 * Keeps a static, in-memory table that maps a place-name string to one coordinate string of the
 * form "latitude,longitude" and answers lookups against it. The table starts empty and is filled
 * with a fixed list of entries the first time a lookup finds it empty. Lookups go through
 * getMaintainPosition, which triggers that fill when needed. Entries go through
 * addMaintainPosition, which create uses for every row and which callers can also use. All state
 * is the one static map, so every caller in the same class loader reads and writes the same
 * entries, and a lookup returns an empty string rather than null when a name is absent.
 */
package com.dranerel.busanlife.helper;

import java.util.HashMap;

/**
 * Every member is static, so the class works as a process-wide registry reached through the class
 * name rather than through instances.
 */
public class PositionMaintainHelper {

    /**
     * Maps each name to its joined coordinate text. An empty map is the signal that the fixed list
     * has not been loaded yet, so anything that leaves the map non-empty before the first lookup
     * decides whether create still runs automatically.
     */
    private static HashMap<String, String> maintainPositionMap = new HashMap<>();

    /**
     * Returns the coordinate text stored for key, such as "35.1430744,129.0895731" for the key
     * "대연동". A name the table does not hold gives an empty string. Matching is exact HashMap
     * equality on the whole string, so spaces and punctuation must match the stored key character
     * for character. On the first call the table is filled before the check.
     */
    public static String getMaintainPosition(String key) {
        // Lazy loading keys only on emptiness, not on whether create has ever run. If
        // addMaintainPosition stores even one entry before the first lookup, this branch is
        // skipped and the fixed list is not loaded unless create is called directly. Once the
        // fixed list is loaded, the map never becomes empty again in the shown code, so later
        // lookups skip this branch.
        if(maintainPositionMap.size() == 0) {
            // For example, the first call getMaintainPosition("대연동") finds size 0, runs create,
            // and only then reaches the containsKey check, which now succeeds.
            create();
        }

        // The empty string is the "not found" result. Callers should test for isEmpty() rather
        // than null, and must not split it on a comma expecting two parts.
        String rtnStr = "";

        // Values come only from addMaintainPosition, where string concatenation always yields a
        // non-null String, so a key that is present never maps to null here. A null key is
        // accepted by HashMap and simply falls through to the empty result unless a null key was
        // stored.
        if(maintainPositionMap.containsKey(key)) {
            // Returns the stored text as it was built. No parsing happens, so the number of
            // decimal places in the result is whatever the matching create line used.
            rtnStr = maintainPositionMap.get(key);
        }

        return rtnStr;
    }

    // Stores the position as "latitude,longitude"
    public static void addMaintainPosition(String key, String latitude, String longitude) {
        // Starting from an empty string and appending once means val ends up equal to latitude +
        // "," + longitude. For example, "35.13248" and "129.056117" give "35.13248,129.056117".
        String val = "";

        val += latitude + "," + longitude;

        // HashMap.put overwrites silently, so a repeated key keeps only the last coordinates
        // written and the map size does not grow.
        maintainPositionMap.put(key, val);
    }

    /**
     * Loads the fixed name-to-coordinate rows by calling addMaintainPosition once per row, in
     * source order. The map is not cleared first. Calling it again rewrites the same rows with the
     * same values and leaves any extra entries added by callers in place, though a caller entry
     * whose key matches a row here is overwritten by that row. getMaintainPosition calls it when
     * the map is empty, and it is public, so it can also be called directly to load the rows ahead
     * of any custom additions.
     */
    public static void create() {
        // These three locals are reassigned on every row below and passed straight to
        // addMaintainPosition, so their values after the method ends have no meaning. Their
        // empty-string starting values are never stored.
        String key = "";
        String latitude = "";
        String longitude = "";
        
        // Each row sets key, then latitude, then longitude, and then stores them. If the same key
        // ever appears twice in this list, the row written later decides what getMaintainPosition
        // returns.
        key = "좌천범일통합2 도시환경정비구역"; latitude = "35.13248"; longitude = "129.056117"; addMaintainPosition(key, latitude, longitude);
        key = "초량1-1 재개발정비사업"; latitude = "35.123802"; longitude = "129.040637"; addMaintainPosition(key, latitude, longitude);
        key = "재송2 주택재건축"; latitude = "35.193919"; longitude = "129.126559"; addMaintainPosition(key, latitude, longitude);
        key = "재송5 주택재건축"; latitude = "35.190922"; longitude = "129.129827"; addMaintainPosition(key, latitude, longitude);
        key = "영주2 재건축정비사업"; latitude = "35.113777"; longitude = "129.032839"; addMaintainPosition(key, latitude, longitude);
        key = "온천3 재개발"; latitude = "35.201883"; longitude = "129.066518"; addMaintainPosition(key, latitude, longitude);
        key = "우동3 주택재개발"; latitude = "35.165924"; longitude = "129.159227"; addMaintainPosition(key, latitude, longitude);
        key = "엄궁1주택재개발정비구역"; latitude = "35.12762"; longitude = "128.971817"; addMaintainPosition(key, latitude, longitude);
        key = "연산2구역 주택재개발정비사업"; latitude = "35.173645"; longitude = "129.085191"; addMaintainPosition(key, latitude, longitude);
        key = "연산4구역 주택재건축정비사업"; latitude = "35.179514"; longitude = "129.083433"; addMaintainPosition(key, latitude, longitude);
        key = "연산5구역 주택재개발정비사업"; latitude = "35.178076"; longitude = "129.078386"; addMaintainPosition(key, latitude, longitude);
        key = "연지2주택재개발정비구역"; latitude = "35.174134"; longitude = "129.051524"; addMaintainPosition(key, latitude, longitude);
        key = "안락3구역 재건축"; latitude = "35.192199"; longitude = "129.106002"; addMaintainPosition(key, latitude, longitude);
        key = "수정1 도시환경정비구역"; latitude = "35.127755"; longitude = "129.046933"; addMaintainPosition(key, latitude, longitude);
        key = "부민2 재개발"; latitude = "35.100798"; longitude = "129.015665"; addMaintainPosition(key, latitude, longitude);
        key = "반여2구역 주택재건축"; latitude = "35.199203"; longitude = "129.133879"; addMaintainPosition(key, latitude, longitude);
        key = "명장1 재개발"; latitude = "35.205745"; longitude = "129.107263"; addMaintainPosition(key, latitude, longitude);
        key = "대연4주택재개발"; latitude = "35.130602"; longitude = "129.085515"; addMaintainPosition(key, latitude, longitude);
        key = "대연5주택재개발"; latitude = "35.129806"; longitude = "129.103501"; addMaintainPosition(key, latitude, longitude);
        key = "대연8주택재개발"; latitude = "35.129063"; longitude = "129.09023"; addMaintainPosition(key, latitude, longitude);
        key = "당리2 주택재개발 구역"; latitude = "35.100281"; longitude = "128.978301"; addMaintainPosition(key, latitude, longitude);
        key = "대연2주택재개발"; latitude = "35.136308"; longitude = "129.081952"; addMaintainPosition(key, latitude, longitude);
        key = "구서4주택재건축정비구역"; latitude = "35.257361"; longitude = "129.089948"; addMaintainPosition(key, latitude, longitude);
        key = "구포3 재개발"; latitude = "35.20389"; longitude = "129.002765"; addMaintainPosition(key, latitude, longitude);
        key = "가야1 재개발"; latitude = "35.151437"; longitude = "129.036173"; addMaintainPosition(key, latitude, longitude);
        key = "감천2주택재개발"; latitude = "35.082437"; longitude = "129.008753"; addMaintainPosition(key, latitude, longitude);
        key = "개금1 재개발"; latitude = "35.153785"; longitude = "129.01812"; addMaintainPosition(key, latitude, longitude);
        key = "개금2 재개발"; latitude = "35.155011"; longitude = "129.024459"; addMaintainPosition(key, latitude, longitude);
        key = "거제1구역 주택재건축정비사업조합"; latitude = "35.198389"; longitude = "129.077021"; addMaintainPosition(key, latitude, longitude);
        key = "거제2구역 주택재개발정비사업"; latitude = "35.188961"; longitude = "129.066105"; addMaintainPosition(key, latitude, longitude);
        key = "하단1 재건축"; latitude = "35.104206"; longitude = "128.962472"; addMaintainPosition(key, latitude, longitude);
        // From this row on, most coordinates have up to eight decimal places, while the rows above
        // mostly have six. The strings are stored as written, so two entries can return coordinate
        // text of different lengths and precision.
        key = "다대1 재개발 정비구역"; latitude = "35.05924424"; longitude = "128.9749538"; addMaintainPosition(key, latitude, longitude);
        key = "동삼2구역주택재개발"; latitude = "35.07561513"; longitude = "129.0742822"; addMaintainPosition(key, latitude, longitude);
        key = "동삼1구역주택재개발"; latitude = "35.08007603"; longitude = "129.0668471"; addMaintainPosition(key, latitude, longitude);
        key = "영도제1재정비촉진5 재개발"; latitude = "35.08246641"; longitude = "129.0446716"; addMaintainPosition(key, latitude, longitude);
        key = "장림1 주택재개발 구역"; latitude = "35.08350613"; longitude = "128.9701203"; addMaintainPosition(key, latitude, longitude);
        key = "일동·남양·청산주택 소규모재건축"; latitude = "35.08812027"; longitude = "129.065714"; addMaintainPosition(key, latitude, longitude);
        key = "신선1주거환경개선지구"; latitude = "35.08874668"; longitude = "129.0483017"; addMaintainPosition(key, latitude, longitude);
        key = "대평1구역도시환경"; latitude = "35.09136921"; longitude = "129.0360682"; addMaintainPosition(key, latitude, longitude);
        key = "남부민1 주거환경개선"; latitude = "35.09180876"; longitude = "129.018495"; addMaintainPosition(key, latitude, longitude);
        key = "청학1 재건축예정구역"; latitude = "35.09337182"; longitude = "129.062916"; addMaintainPosition(key, latitude, longitude);
        key = "봉래1구역주택재개발"; latitude = "35.09339335"; longitude = "129.0487471"; addMaintainPosition(key, latitude, longitude);
        key = "괴정3재건축정비구역"; latitude = "35.0955461"; longitude = "128.9902422"; addMaintainPosition(key, latitude, longitude);
        key = "괴정2 재건축"; latitude = "35.09843548"; longitude = "128.9875344"; addMaintainPosition(key, latitude, longitude);
        // This key contains two consecutive spaces. Because lookups compare whole strings, a
        // caller must pass the same doubled spacing, and the single-spaced spelling of a similar
        // name is a different key with its own coordinates.
        key = "당리2  재건축"; latitude = "35.09892151"; longitude = "128.9766942"; addMaintainPosition(key, latitude, longitude);
        key = "괴정5주택재개발구역"; latitude = "35.09951972"; longitude = "128.9832584"; addMaintainPosition(key, latitude, longitude);
        key = "괴정2 주택재개발 구역"; latitude = "35.10602321"; longitude = "128.9988522"; addMaintainPosition(key, latitude, longitude);
        key = "당리1 재건축"; latitude = "35.1076477"; longitude = "128.9701685"; addMaintainPosition(key, latitude, longitude);
        key = "서대신7 재개발"; latitude = "35.10826383"; longitude = "129.0158791"; addMaintainPosition(key, latitude, longitude);
        // This key also contains a doubled space, so it only matches a lookup string with exactly
        // that spacing.
        key = "서대신6  재개발"; latitude = "35.10966195"; longitude = "129.0114461"; addMaintainPosition(key, latitude, longitude);
        key = "서대신5 재개발"; latitude = "35.11080889"; longitude = "129.0108378"; addMaintainPosition(key, latitude, longitude);
        key = "동대신2 재개발"; latitude = "35.11144525"; longitude = "129.0235141"; addMaintainPosition(key, latitude, longitude);
        key = "용호3주택재개발"; latitude = "35.11173634"; longitude = "129.1137226"; addMaintainPosition(key, latitude, longitude);
        key = "동대신1구역 주택재건축"; latitude = "35.11281195"; longitude = "129.0185607"; addMaintainPosition(key, latitude, longitude);
        key = "감만1주택재개발"; latitude = "35.11408869"; longitude = "129.0827554"; addMaintainPosition(key, latitude, longitude);
        key = "서대신4 재개발"; latitude = "35.11419038"; longitude = "129.0113804"; addMaintainPosition(key, latitude, longitude);
        key = "영주1 재건축정비사업"; latitude = "35.11498621"; longitude = "129.0339577"; addMaintainPosition(key, latitude, longitude);
        key = "동대신1 재개발"; latitude = "35.1179084"; longitude = "129.019197"; addMaintainPosition(key, latitude, longitude);
        key = "용호2주택재개발"; latitude = "35.12086833"; longitude = "129.1135141"; addMaintainPosition(key, latitude, longitude);
        key = "초량1-3 도시환경정비구역"; latitude = "35.12186188"; longitude = "129.0422184"; addMaintainPosition(key, latitude, longitude);
        key = "초량3 주택재개발정비구역"; latitude = "35.12246661"; longitude = "129.0386683"; addMaintainPosition(key, latitude, longitude);
        key = "삼월주택 소규모재건축정비사업"; latitude = "35.12310688"; longitude = "129.1126935"; addMaintainPosition(key, latitude, longitude);
        key = "초량1 도시환경정비구역"; latitude = "35.12348933"; longitude = "129.0396383"; addMaintainPosition(key, latitude, longitude);
        key = "대연6주택재개발"; latitude = "35.12486197"; longitude = "129.0899782"; addMaintainPosition(key, latitude, longitude);
        key = "엄궁3주택재개발정비구역"; latitude = "35.12548053"; longitude = "128.9740988"; addMaintainPosition(key, latitude, longitude);
        key = "초량2 주택재개발정비구역"; latitude = "35.12558281"; longitude = "129.0344894"; addMaintainPosition(key, latitude, longitude);
        key = "우암1주거환경개선"; latitude = "35.12575325"; longitude = "129.0700306"; addMaintainPosition(key, latitude, longitude);
        key = "우암6주택재개발"; latitude = "35.12682261"; longitude = "129.0727746"; addMaintainPosition(key, latitude, longitude);
        // This key and the one written with a space before the number, stored near the end of the
        // list, are separate entries with slightly different coordinates. Which coordinates a
        // caller gets depends on which spelling it passes.
        key = "우암2주택재개발"; latitude = "35.12718623"; longitude = "129.0755589"; addMaintainPosition(key, latitude, longitude);
        key = "우암1주택재개발"; latitude = "35.12791833"; longitude = "129.0710305"; addMaintainPosition(key, latitude, longitude);
        key = "좌천2 도시환경정비구역"; latitude = "35.13151118"; longitude = "129.0521998"; addMaintainPosition(key, latitude, longitude);
        key = "좌천범일통합3 도시환경정비구역"; latitude = "35.13229206"; longitude = "129.0573684"; addMaintainPosition(key, latitude, longitude);
        key = "대연3주택재개발"; latitude = "35.13316392"; longitude = "129.0798356"; addMaintainPosition(key, latitude, longitude);
        key = "동성하이타운 가로주택정비사업"; latitude = "35.13360532"; longitude = "129.0875046"; addMaintainPosition(key, latitude, longitude);
        key = "좌천범일8 도시환경정비구역"; latitude = "35.13391876"; longitude = "129.0591235"; addMaintainPosition(key, latitude, longitude);
        key = "성창아파트(소규모)재건축 정비사업"; latitude = "35.13612577"; longitude = "129.0964908"; addMaintainPosition(key, latitude, longitude);
        key = "대연4구역 주택재건축정비사업"; latitude = "35.13654712"; longitude = "129.1083566"; addMaintainPosition(key, latitude, longitude);
        key = "대연3구역 주택재건축정비사업"; latitude = "35.13665066"; longitude = "129.1059736"; addMaintainPosition(key, latitude, longitude);
        key = "대연7주택재개발"; latitude = "35.13702087"; longitude = "129.0941215"; addMaintainPosition(key, latitude, longitude);
        key = "대연2구역 주택재건축정비 사업"; latitude = "35.13779073"; longitude = "129.0862143"; addMaintainPosition(key, latitude, longitude);
        key = "범일2 재개발정비구역"; latitude = "35.13950945"; longitude = "129.0581825"; addMaintainPosition(key, latitude, longitude);
        key = "범일3-1 도시환경정비구역"; latitude = "35.13951127"; longitude = "129.0646846"; addMaintainPosition(key, latitude, longitude);
        key = "범일3 도시환경정비구역"; latitude = "35.14006176"; longitude = "129.0642369"; addMaintainPosition(key, latitude, longitude);
        key = "남천2구역(삼익타워) 주택재건축"; latitude = "35.14048938"; longitude = "129.1130436"; addMaintainPosition(key, latitude, longitude);
        key = "남천2구역 주택재개발"; latitude = "35.14156513"; longitude = "129.1054079"; addMaintainPosition(key, latitude, longitude);
        key = "문현1주택재개발"; latitude = "35.14207029"; longitude = "129.0650656"; addMaintainPosition(key, latitude, longitude);
        key = "남천17블록 가로주택정비사업 정비구역"; latitude = "35.14246175"; longitude = "129.1096617"; addMaintainPosition(key, latitude, longitude);
        key = "남천2-3구역(삼익비치) 재건축"; latitude = "35.14297343"; longitude = "129.1163046"; addMaintainPosition(key, latitude, longitude);
        key = "남천2구역(삼익빌라) 주택재건축"; latitude = "35.14451863"; longitude = "129.1119269"; addMaintainPosition(key, latitude, longitude);
        key = "범천4 재개발"; latitude = "35.14596172"; longitude = "129.0528869"; addMaintainPosition(key, latitude, longitude);
        key = "문현3주택재개발"; latitude = "35.14638176"; longitude = "129.0719974"; addMaintainPosition(key, latitude, longitude);
        key = "범천1-1 재개발"; latitude = "35.14669673"; longitude = "129.061206"; addMaintainPosition(key, latitude, longitude);
        key = "주례1도시환경정비구역"; latitude = "35.15069721"; longitude = "129.0016724"; addMaintainPosition(key, latitude, longitude);
        key = "주례2주택재개발정비구역"; latitude = "35.1517842"; longitude = "128.9990368"; addMaintainPosition(key, latitude, longitude);
        key = "가야3 재개발"; latitude = "35.15291529"; longitude = "129.0309668"; addMaintainPosition(key, latitude, longitude);
        key = "광안1구역 주택재건축"; latitude = "35.15495524"; longitude = "129.1087569"; addMaintainPosition(key, latitude, longitude);
        key = "광안2구역 주택재개발"; latitude = "35.15558108"; longitude = "129.1084728"; addMaintainPosition(key, latitude, longitude);
        key = "전포2-1 재개발"; latitude = "35.15567241"; longitude = "129.0694804"; addMaintainPosition(key, latitude, longitude);
        key = "광안2구역 주택재건축"; latitude = "35.15738811"; longitude = "129.1076112"; addMaintainPosition(key, latitude, longitude);
        key = "감전1 주거환경정비사업"; latitude = "35.15754853"; longitude = "128.9864313"; addMaintainPosition(key, latitude, longitude);
        key = "당감1-1재건축정비구역"; latitude = "35.16192257"; longitude = "129.0388866"; addMaintainPosition(key, latitude, longitude);
        key = "중동3구역 주택재건축"; latitude = "35.16228249"; longitude = "129.1787092"; addMaintainPosition(key, latitude, longitude);
        key = "신서면아파트 소규모재건축"; latitude = "35.16247706"; longitude = "129.0543977"; addMaintainPosition(key, latitude, longitude);
        key = "삼성콘도맨션소규모재건축"; latitude = "35.16266771"; longitude = "129.1670442"; addMaintainPosition(key, latitude, longitude);
        key = "시민공원주변재정비촉진2-2 재개발"; latitude = "35.16328911"; longitude = "129.0552889"; addMaintainPosition(key, latitude, longitude);
        key = "시민공원주변재정비촉진2-1 재개발"; latitude = "35.16451876"; longitude = "129.0579941"; addMaintainPosition(key, latitude, longitude);
        key = "전포1-1 재개발"; latitude = "35.16514895"; longitude = "129.068049"; addMaintainPosition(key, latitude, longitude);
        key = "성암아파트 소규모 재건축"; latitude = "35.16520017"; longitude = "129.0518207"; addMaintainPosition(key, latitude, longitude);
        key = "중동3 도시환경"; latitude = "35.16547726"; longitude = "129.1636845"; addMaintainPosition(key, latitude, longitude);
        key = "삼부로얄소규모재건축"; latitude = "35.16582663"; longitude = "129.0517429"; addMaintainPosition(key, latitude, longitude);
        key = "시민공원주변재정비촉진1 재개발"; latitude = "35.16648565"; longitude = "129.0525828"; addMaintainPosition(key, latitude, longitude);
        key = "우동2재개발"; latitude = "35.16784449"; longitude = "129.1408185"; addMaintainPosition(key, latitude, longitude);
        key = "부암6주택재개발정비구역"; latitude = "35.16786549"; longitude = "129.0437451"; addMaintainPosition(key, latitude, longitude);
        key = "시민공원주변재정비촉진3 재개발"; latitude = "35.16883968"; longitude = "129.0637217"; addMaintainPosition(key, latitude, longitude);
        key = "연산3구역 주택재개발정비사업"; latitude = "35.16957035"; longitude = "129.0871228"; addMaintainPosition(key, latitude, longitude);
        key = "우동5 주택재개발"; latitude = "35.17013827"; longitude = "129.1405324"; addMaintainPosition(key, latitude, longitude);
        key = "덕포1주택재개발정비구역"; latitude = "35.17088513"; longitude = "128.983896"; addMaintainPosition(key, latitude, longitude);
        key = "시민공원주변재정비촉진4 재개발"; latitude = "35.17107588"; longitude = "129.0632472"; addMaintainPosition(key, latitude, longitude);
        key = "연지1-2주택재개발정비구역"; latitude = "35.17163384"; longitude = "129.0601482"; addMaintainPosition(key, latitude, longitude);
        key = "망미2구역 주택재개발"; latitude = "35.17174918"; longitude = "129.1046353"; addMaintainPosition(key, latitude, longitude);
        key = "양정1주택재개발정비구역"; latitude = "35.17174919"; longitude = "129.0745729"; addMaintainPosition(key, latitude, longitude);
        key = "부암1주택재개발정비구역"; latitude = "35.17249745"; longitude = "129.0358243"; addMaintainPosition(key, latitude, longitude);
        key = "양정3주택재개발정비구역"; latitude = "35.17280242"; longitude = "129.0738966"; addMaintainPosition(key, latitude, longitude);
        key = "양정2주택재개발정비구역"; latitude = "35.17343942"; longitude = "129.079179"; addMaintainPosition(key, latitude, longitude);
        key = "우동1 재건축"; latitude = "35.1734523"; longitude = "129.1372078"; addMaintainPosition(key, latitude, longitude);
        key = "연산6구역 주택재개발정비사업"; latitude = "35.17369946"; longitude = "129.0809907"; addMaintainPosition(key, latitude, longitude);
        key = "양정1가로구역 가로주택 정비사업조합"; latitude = "35.17464455"; longitude = "129.0690356"; addMaintainPosition(key, latitude, longitude);
        key = "양정산호아파트 소규모재건축"; latitude = "35.17470152"; longitude = "129.0743701"; addMaintainPosition(key, latitude, longitude);
        key = "망미1구역 주택재개발"; latitude = "35.17653643"; longitude = "129.1015392"; addMaintainPosition(key, latitude, longitude);
        key = "초읍1주택재개발정비구역"; latitude = "35.17772075"; longitude = "129.0441377"; addMaintainPosition(key, latitude, longitude);
        key = "효성아파트소규모재건축"; latitude = "35.17897754"; longitude = "129.0795371"; addMaintainPosition(key, latitude, longitude);
        key = "연산1재개발정비구역"; latitude = "35.17921507"; longitude = "129.0772077"; addMaintainPosition(key, latitude, longitude);
        key = "초읍2주택재개발정비구역"; latitude = "35.17972337"; longitude = "129.050471"; addMaintainPosition(key, latitude, longitude);
        // This key differs from the one stored earlier for the same area number only in a word of
        // its suffix. Both are kept as separate entries, each with its own coordinates.
        key = "연산5구역 주택재건축정비사업"; latitude = "35.17979143"; longitude = "129.1113678"; addMaintainPosition(key, latitude, longitude);
        key = "세화아파트 소규모재건축사업"; latitude = "35.18147634"; longitude = "129.0733486"; addMaintainPosition(key, latitude, longitude);
        key = "새연산 소규모재건축사업"; latitude = "35.18875512"; longitude = "129.0838319"; addMaintainPosition(key, latitude, longitude);
        key = "연산6구역 주택재건축정비사업"; latitude = "35.19030059"; longitude = "129.1016025"; addMaintainPosition(key, latitude, longitude);
        key = "재송2 주택재개발"; latitude = "35.19097479"; longitude = "129.1181239"; addMaintainPosition(key, latitude, longitude);
        key = "재송4 주택재건축"; latitude = "35.19110751"; longitude = "129.1213004"; addMaintainPosition(key, latitude, longitude);
        key = "거제동 가로주택정비사업"; latitude = "35.1913698"; longitude = "129.0775204"; addMaintainPosition(key, latitude, longitude);
        key = "재송3구역 주택재건축"; latitude = "35.19213365"; longitude = "129.1250813"; addMaintainPosition(key, latitude, longitude);
        key = "반여3-1 재건축"; latitude = "35.1949178"; longitude = "129.1174158"; addMaintainPosition(key, latitude, longitude);
        key = "수안3 재건축"; latitude = "35.19578583"; longitude = "129.0863742"; addMaintainPosition(key, latitude, longitude);
        key = "반여1-2 주택재개발"; latitude = "35.19599025"; longitude = "129.1193881"; addMaintainPosition(key, latitude, longitude);
        key = "반여1-1 재개발"; latitude = "35.19620994"; longitude = "129.1219916"; addMaintainPosition(key, latitude, longitude);
        key = "반여3 재건축정비사업"; latitude = "35.19675925"; longitude = "129.1178049"; addMaintainPosition(key, latitude, longitude);
        key = "낙민1구역 재건축"; latitude = "35.19831995"; longitude = "129.0923264"; addMaintainPosition(key, latitude, longitude);
        key = "안락1 재건축"; latitude = "35.19991117"; longitude = "129.1095539"; addMaintainPosition(key, latitude, longitude);
        key = "수안2구역 재건축정비사업"; latitude = "35.20014736"; longitude = "129.0821324"; addMaintainPosition(key, latitude, longitude);
        key = "사직1-5 재건축"; latitude = "35.20029065"; longitude = "129.0594455"; addMaintainPosition(key, latitude, longitude);
        key = "수안1 재건축"; latitude = "35.20189661"; longitude = "129.0813609"; addMaintainPosition(key, latitude, longitude);
        key = "사직1-6 재건축"; latitude = "35.20229013"; longitude = "129.0568913"; addMaintainPosition(key, latitude, longitude);
        key = "복산1 재개발"; latitude = "35.2032509"; longitude = "129.0882068"; addMaintainPosition(key, latitude, longitude);
        key = "명보아파트 가로주택정비사업"; latitude = "35.20409039"; longitude = "129.0698884"; addMaintainPosition(key, latitude, longitude);
        key = "구포1주거환경개선구역"; latitude = "35.205714"; longitude = "129.0054248"; addMaintainPosition(key, latitude, longitude);
        key = "만덕2구역 재건축사업"; latitude = "35.20643651"; longitude = "129.0419861"; addMaintainPosition(key, latitude, longitude);
        key = "명륜4 재개발"; latitude = "35.20738372"; longitude = "129.0806169"; addMaintainPosition(key, latitude, longitude);
        key = "반여4구역주택재건축"; latitude = "35.21050927"; longitude = "129.1189839"; addMaintainPosition(key, latitude, longitude);
        key = "온천2 재개발"; latitude = "35.21114896"; longitude = "129.070557"; addMaintainPosition(key, latitude, longitude);
        key = "명륜2 재건축"; latitude = "35.21206173"; longitude = "129.0802946"; addMaintainPosition(key, latitude, longitude);
        key = "덕천2-1구역 재건축사업"; latitude = "35.21267667"; longitude = "129.013572"; addMaintainPosition(key, latitude, longitude);
        key = "온천1구역 재건축"; latitude = "35.2127564"; longitude = "129.0750788"; addMaintainPosition(key, latitude, longitude);
        key = "덕천2구역 재건축사업"; latitude = "35.21343264"; longitude = "129.0149533"; addMaintainPosition(key, latitude, longitude);
        key = "서금사재정비촉진10 재개발"; latitude = "35.21395027"; longitude = "129.1061622"; addMaintainPosition(key, latitude, longitude);
        key = "덕천3구역 재건축사업"; latitude = "35.21396446"; longitude = "129.0179095"; addMaintainPosition(key, latitude, longitude);
        key = "만덕3구역 재건축사업"; latitude = "35.21473898"; longitude = "129.0273526"; addMaintainPosition(key, latitude, longitude);
        key = "서금사재정비촉진5 재개발"; latitude = "35.21623975"; longitude = "129.0974176"; addMaintainPosition(key, latitude, longitude);
        key = "서금사 재정비촉진6 재개발"; latitude = "35.21710112"; longitude = "129.0986672"; addMaintainPosition(key, latitude, longitude);
        key = "부곡1주거환경개선구역"; latitude = "35.21743326"; longitude = "129.0940078"; addMaintainPosition(key, latitude, longitude);
        key = "온천4 재개발"; latitude = "35.22160171"; longitude = "129.0793905"; addMaintainPosition(key, latitude, longitude);
        key = "서금사재정비촉진A 재개발"; latitude = "35.22325731"; longitude = "129.089805"; addMaintainPosition(key, latitude, longitude);
        key = "부곡2재개발정비사업"; latitude = "35.22715824"; longitude = "129.0950712"; addMaintainPosition(key, latitude, longitude);
        key = "화명2구역 재건축사업"; latitude = "35.23298283"; longitude = "129.0147145"; addMaintainPosition(key, latitude, longitude);
        key = "화명2 재개발"; latitude = "35.23900481"; longitude = "129.0162846"; addMaintainPosition(key, latitude, longitude);
        key = "화명3 재개발"; latitude = "35.24320339"; longitude = "129.0191111"; addMaintainPosition(key, latitude, longitude);
        key = "금곡2-1구역 재개발사업"; latitude = "35.24623995"; longitude = "129.0139638"; addMaintainPosition(key, latitude, longitude);
        key = "구서3주택재건축정비구역"; latitude = "35.24893158"; longitude = "129.0892527"; addMaintainPosition(key, latitude, longitude);
        key = "구서동 금화산호삼산(소규모)"; latitude = "35.25455982"; longitude = "129.0902305"; addMaintainPosition(key, latitude, longitude);
        key = "남산1주택재건축정비구역"; latitude = "35.25858813"; longitude = "129.0925693"; addMaintainPosition(key, latitude, longitude);
        key = "청룡1주택재건축정비구역"; latitude = "35.27418041"; longitude = "129.0937096"; addMaintainPosition(key, latitude, longitude);
        // The rows from here to the end include several names that resemble earlier keys but
        // differ in spacing or wording. Since HashMap equality is exact, each such spelling is its
        // own entry and none replaces the earlier one.
        key = "청학1 재건축정비구역"; latitude = "35.0937148"; longitude = "129.0632244"; addMaintainPosition(key, latitude, longitude);
        // Unlike the earlier spelling without the space, this key has a space before the
        // descriptive suffix. Both keys stay in the table, and their coordinates differ only in
        // the later decimal places.
        key = "우암2 주택재개발"; latitude = "35.1271847"; longitude = "129.0755536"; addMaintainPosition(key, latitude, longitude);
        key = "연산동 1359-7"; latitude = "35.181195"; longitude = "129.0769509"; addMaintainPosition(key, latitude, longitude);
        key = "일동파크맨션 소규모재건축사업"; latitude = "35.2154937"; longitude = "129.0209512"; addMaintainPosition(key, latitude, longitude);
        key = "정남아파트주변 가로주택정비사업"; latitude = "35.2152942"; longitude = "129.0222671"; addMaintainPosition(key, latitude, longitude);
        // The space before the area word keeps this key distinct from the earlier entry for the
        // same number. The two return different coordinates.
        key = "온천2 구역 재개발정비구역"; latitude = "35.2073388"; longitude = "129.071852"; addMaintainPosition(key, latitude, longitude);
        key = "온천3구역 재개발정비사업"; latitude = "35.2020644"; longitude = "129.0668025"; addMaintainPosition(key, latitude, longitude);
        key = "온천제2공영아파트 일원 가로주택정비사업"; latitude = "35.2009576"; longitude = "129.0675018"; addMaintainPosition(key, latitude, longitude);
        key = "우암1주거환경관리"; latitude = "35.1257525"; longitude = "129.0700458"; addMaintainPosition(key, latitude, longitude);
        key = "연산5구역 재건축정비사업"; latitude = "35.178722"; longitude = "129.109944"; addMaintainPosition(key, latitude, longitude);
        key = "연산6구역 주택재개발정비구역"; latitude = "35.1737044"; longitude = "129.0810138"; addMaintainPosition(key, latitude, longitude);
        key = "연산동 태광맨션 가로주택 정비구역"; latitude = "35.1868674"; longitude = "129.1070035"; addMaintainPosition(key, latitude, longitude);
        key = "양정1 가로주택 정비구역"; latitude = "35.1746569"; longitude = "129.069056"; addMaintainPosition(key, latitude, longitude);
        key = "양정산정 가로주택정비사업"; latitude = "35.1752259"; longitude = "129.0762574"; addMaintainPosition(key, latitude, longitude);
        key = "부산시 수영구 광안동 1037-1번지"; latitude = "35.1692903"; longitude = "129.1099254"; addMaintainPosition(key, latitude, longitude);
        key = "부원아파트 소규모재건축"; latitude = "35.1741851"; longitude = "129.0712021"; addMaintainPosition(key, latitude, longitude);
        key = "사직 진성맨션블록"; latitude = "35.2005099"; longitude = "129.067374"; addMaintainPosition(key, latitude, longitude);
        key = "삼보아파트 가로주택정비사업"; latitude = "35.1915009"; longitude = "129.0840846"; addMaintainPosition(key, latitude, longitude);
        key = "새들맨션 소규모재건축사업"; latitude = "35.1049085"; longitude = "129.0297914"; addMaintainPosition(key, latitude, longitude);
        key = "범일동 제일상가아파트 가로구역"; latitude = "35.1397619"; longitude = "129.0604681"; addMaintainPosition(key, latitude, longitude);
        key = "범천1-2재개발정비구역"; latitude = "35.1463528"; longitude = "129.0617522"; addMaintainPosition(key, latitude, longitude);
        // This key contains a doubled space and is separate from the shorter name with the same
        // number stored earlier.
        key = "범천4  재개발정비구역"; latitude = "35.146004"; longitude = "129.0529606"; addMaintainPosition(key, latitude, longitude);
        key = "부곡1주거환경관리사업 정비구역"; latitude = "35.2174405"; longitude = "129.094027"; addMaintainPosition(key, latitude, longitude);
        key = "부곡동 812-1번지 일원 소규모재건축사업"; latitude = "35.2211657"; longitude = "129.0916494"; addMaintainPosition(key, latitude, longitude);
        key = "명장동 29-27번지 일대 가로주택정비사업"; latitude = "35.2033856"; longitude = "129.098979"; addMaintainPosition(key, latitude, longitude);
        key = "미정"; latitude = "35.209217"; longitude = "129.035006"; addMaintainPosition(key, latitude, longitude);
        key = "대라주공아파트 소규모재건축정비사업"; latitude = "35.2400995"; longitude = "129.2139568"; addMaintainPosition(key, latitude, longitude);
        // This key and the earlier one with an extra space inside its suffix are both kept, so a
        // lookup returns different coordinates depending on the spacing used.
        key = "대연2구역 주택재건축정비사업"; latitude = "35.1354904"; longitude = "129.0853232"; addMaintainPosition(key, latitude, longitude);
        key = "대연동"; latitude = "35.1430744"; longitude = "129.0895731"; addMaintainPosition(key, latitude, longitude);
        key = "대연맨션소규모재건축정비구역"; latitude = "35.137378"; longitude = "129.100373"; addMaintainPosition(key, latitude, longitude);
        key = "남강맨션 가로주택정비사업"; latitude = "35.1539005"; longitude = "129.1129288"; addMaintainPosition(key, latitude, longitude);
        // This key has a space after the number, while the earlier key with the same number has
        // none. Each maps to its own coordinate pair.
        key = "남산1 주택재건축정비구역"; latitude = "35.2585155"; longitude = "129.0926929"; addMaintainPosition(key, latitude, longitude);
        key = "남일흥아아파트 가로주택정비사업"; latitude = "35.1908703"; longitude = "129.0799004"; addMaintainPosition(key, latitude, longitude);
        key = "남천동 47-1"; latitude = "35.1489715"; longitude = "129.1103002"; addMaintainPosition(key, latitude, longitude);
        key = "광안동 373블럭 가로주택정비사업"; latitude = "35.152808"; longitude = "129.1128349"; addMaintainPosition(key, latitude, longitude);
        key = "괴정동 240-27"; latitude = "35.1048284"; longitude = "128.9984199"; addMaintainPosition(key, latitude, longitude);
        key = "괴정5구역 재개발사업"; latitude = "35.0988882"; longitude = "128.9841845"; addMaintainPosition(key, latitude, longitude);
        key = "괴정6 재개발정비사업"; latitude = "35.096073"; longitude = "128.9918401"; addMaintainPosition(key, latitude, longitude);
        // This key is the spaced form of an earlier key and does not overwrite it.
        key = "구서3 주택재건축정비구역"; latitude = "35.2557681"; longitude = "129.0925545"; addMaintainPosition(key, latitude, longitude);
        key = "구서5구역 재건축"; latitude = "35.2555991"; longitude = "129.0894428"; addMaintainPosition(key, latitude, longitude);
        key = "구일주택 소규모재건축"; latitude = "35.1887903"; longitude = "129.1248201"; addMaintainPosition(key, latitude, longitude);
        key = "거제1구역 주택재건축정비사업"; latitude = "35.1982733"; longitude = "129.0761572"; addMaintainPosition(key, latitude, longitude);
        key = "민락동 11-1"; latitude = "35.1605022"; longitude = "129.1284214"; addMaintainPosition(key, latitude, longitude);
        key = "한독아파트 소규모재건축"; latitude = "35.1731488"; longitude = "129.0897096"; addMaintainPosition(key, latitude, longitude);
        // This is the last row. After create returns, the map is non-empty, so later
        // getMaintainPosition calls go straight to the lookup without reloading.
        key = "협성(새)온천아파트(소규모)"; latitude = "35.2187701"; longitude = "129.0870195"; addMaintainPosition(key, latitude, longitude);

    }
}
