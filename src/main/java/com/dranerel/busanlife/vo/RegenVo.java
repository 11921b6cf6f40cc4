/*
 * Holds one regeneration project or organisation record, with contact, purpose, budget, income,
 * expense and operation details as String fields. Unlike most records here, the fields have no ""
 * default, so any field that is not assigned stays null.
 */
package com.dranerel.busanlife.vo;

/**
 * 지역재생사업 데이터 모델 클래스
 */
public class RegenVo {
    public String faxNum;
    public String gubun;
    public String manageType;
    public String locateAddr;
    public String locateCall;
    public String homepage;
    public String email;
    public String baseNm;
    public String ceo;
    public String maBusin;
    public String productNm;
    public String memberBegin;
    public String foundPurpose;
    public String selfBusin;
    public String mainBusin;
    public String incomeEtc2;
    public String expenseEtc1;
    public String regenAreanm;
    public String projectGroupnm;
    public String projectNum;
    public String area;
    public String regenVision;
    public String projectMain;
    public String localNetwork;
    public String businDesc;
    public String businBudget;
    public String expenseMange;
    public String expenseWorker;
    public String expensePgm;
    public String expensePublic;
    public String operatePurpose;
    public String operateManage;
    public String operateSaleMonth;
    public String operateWorker;
    public String operatePgm1;
    public String vitalPlan;
    public String businPurpose;
    public String businPeriod;
    public String actTime;
    public String businSummary;
    /**
     * The budget and income amounts stay raw text; nothing in this class parses or adds them up.
     */
    public String bugetTotal;
    public String bugetSi;
    public String bugetGu;
    public String bugetSoc;
    public String bugetGoven;
    public String bugetArea;
    public String commuBusin;
    public String externBusin;
    public String assignDept;
    public String assignGu;
    public String etcItem;
    public String incomeFund;
    public String incomeGoven;
    public String incomeGu;
    public String incomeSelf;
    public String incomeSi;
    public String operateAssetOwn;
    public String conferOperate;

    /**
     * The body is empty, so calling it derives nothing and leaves every field as assigned.
     */
    public void settingData() {

    }
}
