/*
 * Holds one ad unit's account type, unit id, size and account number as four public strings. The
 * getters and setters are plain and check nothing, so any field may be null. AdsProviderTest reads
 * only the account type and the id.
 */
package com.valnotor.livecrickettv2022.livehdcricket.model;

/**
 * One ad unit: the network's account type, the unit id, its size and account number.
 */
public class AdsDataModel {
    public String accountType;
    public String id;
    public String addSize;
    public String accountNo;

    public String getAccountType() {
        return accountType;
    }

    public String getId() {
        return id;
    }

    public String getAddSize() {
        return addSize;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddSize(String addSize) {
        this.addSize = addSize;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
