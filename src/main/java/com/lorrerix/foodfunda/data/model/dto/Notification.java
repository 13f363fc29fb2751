/*
 * Holds one notification record as plain strings, filled once through a positional constructor and
 * then read or changed field by field through getters and setters. Counts, flags, prices and times
 * are all kept as text, so any arithmetic, comparison or date handling is left to the caller. Java
 * serialization can write instances because every field is a String. No accessor validates or
 * converts, so null or empty values pass through unchanged.
 */
package com.lorrerix.foodfunda.data.model.dto;

import java.io.Serializable;

public class Notification implements Serializable {

    /**
     * Every field is a String, including counters such as views and numlikes and yes/no style
     * values such as isshare and ispintotop. Integer.parseInt on any of them throws
     * NumberFormatException for null or non-numeric text, so callers must guard before doing
     * arithmetic.
     */
    private String entryid, notificationid, title, subtitle, type, attachment_full_path, attachmentpath, attachment1, attachment1_type, attachment2,
            attachment2_type, attachment3, attachment3_type, source, video_url, scheduletime, description,sentto,sentby, sendername,views,
            isshare,numshare,sendtime,ip,flag, importance, default_whatsapp_reply, default_whatsapp_reply_message, numlikes,
            numreplies, mylike_status, ispintotop, category, isonlinebuy, onlineprice, payment_details, paymentlink;

    /**
     * The constructor takes all 38 values by position and copies them straight into the matching
     * fields. Because every parameter has the same type, swapping two arguments still compiles and
     * silently puts data in the wrong field, so call sites must follow this exact order. No
     * defaults are applied, so a null argument stays null.
     */
    public Notification(String entryid, String notificationid, String title, String subtitle, String type, String attachment_full_path,
                        String attachmentpath, String attachment1, String attachment1_type, String attachment2, String attachment2_type,
                        String attachment3, String attachment3_type, String source, String video_url, String scheduletime,
                        String description, String sentto, String sentby, String sendername, String views, String isshare,
                        String numshare, String sendtime, String ip, String flag, String importance, String default_whatsapp_reply,
                        String default_whatsapp_reply_message, String numlikes, String numreplies, String mylike_status, String ispintotop,
                        String category, String isonlinebuy, String onlineprice, String payment_details, String paymentlink) {
        this.entryid = entryid;
        this.notificationid = notificationid;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.attachment_full_path = attachment_full_path;
        this.attachmentpath = attachmentpath;
        this.attachment1 = attachment1;
        this.attachment1_type = attachment1_type;
        this.attachment2 = attachment2;
        this.attachment2_type = attachment2_type;
        this.attachment3 = attachment3;
        this.attachment3_type = attachment3_type;
        this.source = source;
        this.video_url = video_url;
        this.scheduletime = scheduletime;
        this.description = description;
        this.sentto = sentto;
        this.sentby = sentby;
        this.sendername = sendername;
        this.views = views;
        this.isshare = isshare;
        this.numshare = numshare;
        this.sendtime = sendtime;
        this.ip = ip;
        this.flag = flag;
        this.importance = importance;
        this.default_whatsapp_reply = default_whatsapp_reply;
        this.default_whatsapp_reply_message = default_whatsapp_reply_message;
        this.numlikes = numlikes;
        this.numreplies = numreplies;
        this.mylike_status = mylike_status;
        this.ispintotop = ispintotop;
        this.category = category;
        this.isonlinebuy = isonlinebuy;
        this.onlineprice = onlineprice;
        this.payment_details = payment_details;
        this.paymentlink = paymentlink;
    }

    public String getEntryid() {
        return entryid;
    }

    public void setEntryid(String entryid) {
        this.entryid = entryid;
    }

    public String getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(String notificationid) {
        this.notificationid = notificationid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * attachment_full_path and attachmentpath are separate fields with their own accessors.
     * Neither is computed from the other here, so changing one leaves the other as it was.
     */
    public String getAttachment_full_path() {
        return attachment_full_path;
    }

    public void setAttachment_full_path(String attachment_full_path) {
        this.attachment_full_path = attachment_full_path;
    }

    public String getAttachmentpath() {
        return attachmentpath;
    }

    public void setAttachmentpath(String attachmentpath) {
        this.attachmentpath = attachmentpath;
    }

    /**
     * Attachments sit in three numbered slots, each paired with its own type string (attachment1
     * with attachment1_type, and so on). Nothing in this class keeps a slot and its type
     * consistent, so a setter call on one does not update the other.
     */
    public String getAttachment1() {
        return attachment1;
    }

    public void setAttachment1(String attachment1) {
        this.attachment1 = attachment1;
    }

    public String getAttachment1_type() {
        return attachment1_type;
    }

    public void setAttachment1_type(String attachment1_type) {
        this.attachment1_type = attachment1_type;
    }

    public String getAttachment2() {
        return attachment2;
    }

    public void setAttachment2(String attachment2) {
        this.attachment2 = attachment2;
    }

    public String getAttachment2_type() {
        return attachment2_type;
    }

    public void setAttachment2_type(String attachment2_type) {
        this.attachment2_type = attachment2_type;
    }

    public String getAttachment3() {
        return attachment3;
    }

    public void setAttachment3(String attachment3) {
        this.attachment3 = attachment3;
    }

    public String getAttachment3_type() {
        return attachment3_type;
    }

    public void setAttachment3_type(String attachment3_type) {
        this.attachment3_type = attachment3_type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * video_url is stored as given. No URL parsing or checking happens in this class.
     */
    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * scheduletime, like sendtime, is raw text. Any time zone or format handling has to happen
     * where the value is read.
     */
    public String getScheduletime() {
        return scheduletime;
    }

    public void setScheduletime(String scheduletime) {
        this.scheduletime = scheduletime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSentto() {
        return sentto;
    }

    public void setSentto(String sentto) {
        this.sentto = sentto;
    }

    public String getSentby() {
        return sentby;
    }

    public void setSentby(String sentby) {
        this.sentby = sentby;
    }

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    /**
     * views is a count held as text, for example "12". A reader that needs a number must parse it
     * and handle null or a blank value itself.
     */
    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getIsshare() {
        return isshare;
    }

    public void setIsshare(String isshare) {
        this.isshare = isshare;
    }

    /**
     * numshare is another text counter. Setting it does not change isshare, and isshare does not
     * change it.
     */
    public String getNumshare() {
        return numshare;
    }

    public void setNumshare(String numshare) {
        this.numshare = numshare;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    /**
     * ip is kept as an opaque string with no format check.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    /**
     * default_whatsapp_reply and default_whatsapp_reply_message are independent fields. Setting
     * one does not clear or fill in the other.
     */
    public String getDefault_whatsapp_reply() {
        return default_whatsapp_reply;
    }

    public void setDefault_whatsapp_reply(String default_whatsapp_reply) {
        this.default_whatsapp_reply = default_whatsapp_reply;
    }

    public String getDefault_whatsapp_reply_message() {
        return default_whatsapp_reply_message;
    }

    public void setDefault_whatsapp_reply_message(String default_whatsapp_reply_message) {
        this.default_whatsapp_reply_message = default_whatsapp_reply_message;
    }

    /**
     * These accessors list numreplies before numlikes, while the constructor takes numlikes first.
     * Only the constructor's parameter order matters to callers; the order of getters here has no
     * effect.
     */
    public String getNumreplies() {
        return numreplies;
    }

    public void setNumreplies(String numreplies) {
        this.numreplies = numreplies;
    }

    public String getNumlikes() {
        return numlikes;
    }

    public void setNumlikes(String numlikes) {
        this.numlikes = numlikes;
    }

    /**
     * mylike_status is stored apart from numlikes, so changing one does not adjust the other.
     * Callers that toggle a like must update both fields themselves.
     */
    public String getMylike_status() {
        return mylike_status;
    }

    public void setMylike_status(String mylike_status) {
        this.mylike_status = mylike_status;
    }

    /**
     * ispintotop is a text flag. Whatever ordering it affects has to be decided by the code that
     * reads it.
     */
    public String getIspintotop() {
        return ispintotop;
    }

    public void setIspintotop(String ispintotop) {
        this.ispintotop = ispintotop;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * isonlinebuy, onlineprice, payment_details and paymentlink make up the purchase data. None is
     * required or checked against the others, so for example a price can be present while
     * isonlinebuy says otherwise.
     */
    public String getIsonlinebuy() {
        return isonlinebuy;
    }

    public void setIsonlinebuy(String isonlinebuy) {
        this.isonlinebuy = isonlinebuy;
    }

    /**
     * onlineprice is text, so a value like "99.50" must be parsed by the caller before any
     * arithmetic or comparison.
     */
    public String getOnlineprice() {
        return onlineprice;
    }

    public void setOnlineprice(String onlineprice) {
        this.onlineprice = onlineprice;
    }

    public String getPayment_details() {
        return payment_details;
    }

    public void setPayment_details(String payment_details) {
        this.payment_details = payment_details;
    }

    /**
     * paymentlink is returned exactly as stored, with no URL validation. This accessor and its
     * setter are the last pair in the class.
     */
    public String getPaymentlink() {
        return paymentlink;
    }

    public void setPaymentlink(String paymentlink) {
        this.paymentlink = paymentlink;
    }
}
