/*
 * Container for twelve ranking lists in three families, artlist, viplist and popularitylist, each
 * numbered 0 to 3, plus an error code. Every list starts as an empty ArrayList, so a getter
 * returns a non-null list unless its setter was called with null. The setters replace the stored
 * reference rather than copying contents. The class has no logic beyond these accessors.
 */
package com.video.aodian.dao;

import java.util.ArrayList;
import java.util.List;

public class RankListDao {
    /**
     * Suffixes 0 to 3 pick one of four lists per family; this class attaches no meaning to the
     * number.
     */
    private List<ProfileRankDao> artlist0 = new ArrayList<>();
    private List<ProfileRankDao> artlist1 = new ArrayList<>();
    private List<ProfileRankDao> artlist2 = new ArrayList<>();
    private List<ProfileRankDao> artlist3 = new ArrayList<>();
    /**
     * The vip lists follow the same four-slot layout and empty defaults as the art lists.
     */
    private List<ProfileRankDao> viplist0 = new ArrayList<>();
    private List<ProfileRankDao> viplist1 = new ArrayList<>();
    private List<ProfileRankDao> viplist2 = new ArrayList<>();
    private List<ProfileRankDao> viplist3 = new ArrayList<>();
    /**
     * The popularity lists complete the three families; all twelve lists share the element type
     * ProfileRankDao.
     */
    private List<ProfileRankDao> popularitylist0 = new ArrayList<>();
    private List<ProfileRankDao> popularitylist1 = new ArrayList<>();
    private List<ProfileRankDao> popularitylist2 = new ArrayList<>();
    private List<ProfileRankDao> popularitylist3 = new ArrayList<>();
    /**
     * Stays 0 if never set; the class itself never reads it.
     */
    private int error_code;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public List<ProfileRankDao> getArtlist0() {
        return artlist0;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show here too, and
     * passing null makes getArtlist0 return null. The other eleven setters behave the same way.
     */
    public void setArtlist0(List<ProfileRankDao> artlist0) {
        this.artlist0 = artlist0;
    }

    public List<ProfileRankDao> getArtlist1() {
        return artlist1;
    }

    public void setArtlist1(List<ProfileRankDao> artlist1) {
        this.artlist1 = artlist1;
    }

    public List<ProfileRankDao> getArtlist2() {
        return artlist2;
    }

    public void setArtlist2(List<ProfileRankDao> artlist2) {
        this.artlist2 = artlist2;
    }

    public List<ProfileRankDao> getArtlist3() {
        return artlist3;
    }

    public void setArtlist3(List<ProfileRankDao> artlist3) {
        this.artlist3 = artlist3;
    }

    public List<ProfileRankDao> getViplist0() {
        return viplist0;
    }

    public void setViplist0(List<ProfileRankDao> viplist0) {
        this.viplist0 = viplist0;
    }

    public List<ProfileRankDao> getViplist1() {
        return viplist1;
    }

    public void setViplist1(List<ProfileRankDao> viplist1) {
        this.viplist1 = viplist1;
    }

    public List<ProfileRankDao> getViplist2() {
        return viplist2;
    }

    public void setViplist2(List<ProfileRankDao> viplist2) {
        this.viplist2 = viplist2;
    }

    public List<ProfileRankDao> getViplist3() {
        return viplist3;
    }

    public void setViplist3(List<ProfileRankDao> viplist3) {
        this.viplist3 = viplist3;
    }

    public List<ProfileRankDao> getPopularitylist0() {
        return popularitylist0;
    }

    public void setPopularitylist0(List<ProfileRankDao> popularitylist0) {
        this.popularitylist0 = popularitylist0;
    }

    public List<ProfileRankDao> getPopularitylist1() {
        return popularitylist1;
    }

    public void setPopularitylist1(List<ProfileRankDao> popularitylist1) {
        this.popularitylist1 = popularitylist1;
    }

    public List<ProfileRankDao> getPopularitylist2() {
        return popularitylist2;
    }

    public void setPopularitylist2(List<ProfileRankDao> popularitylist2) {
        this.popularitylist2 = popularitylist2;
    }

    public List<ProfileRankDao> getPopularitylist3() {
        return popularitylist3;
    }

    public void setPopularitylist3(List<ProfileRankDao> popularitylist3) {
        this.popularitylist3 = popularitylist3;
    }
}
