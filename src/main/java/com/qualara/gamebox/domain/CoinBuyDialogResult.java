/*
 * Models the reply of a coin purchase dialog: a message, a status string and one treasure record.
 * Status and treasure are read back through getA and getC, while their setters keep the field
 * names setStatus and setTreasure. The treasure record holds ids, counts, gold amounts, picture
 * strings and text as plain fields with no checks.
 */
package com.qualara.gamebox.domain;

public class CoinBuyDialogResult {

    private String message;
    private String status;
    private CBean treasure;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the status field under the name getA; setStatus is the method that writes it.
     */
    public String getA() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the treasure record under the name getC; setTreasure is the method that writes it,
     * and it is null until set.
     */
    public CBean getC() {
        return treasure;
    }

    public void setTreasure(CBean treasure) {
        this.treasure = treasure;
    }

    /**
     * One treasure record. All its counters and amounts are ints, so any value never set reads as
     * 0.
     */
    public static class CBean {

        private int id;
        private int treasure_id;
        private String title;
        private int treasure_code;
        private int treasure_time;
        private int qishu;
        /**
         * total, num and max are independent ints; no rule such as num not exceeding total or max
         * is enforced here.
         */
        private int total;
        private int num;
        private int max;
        /**
         * gold and usergold are stored side by side and are not compared anywhere in this class.
         */
        private int gold;
        /**
         * Three picture strings, each set on its own; any of them may be null.
         */
        private String detail_big_pic;
        private String detail_pic;
        private String detail_small_pic;
        private String content;
        private int usergold;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTreasure_id() {
            return treasure_id;
        }

        public void setTreasure_id(int treasure_id) {
            this.treasure_id = treasure_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTreasure_code() {
            return treasure_code;
        }

        public void setTreasure_code(int treasure_code) {
            this.treasure_code = treasure_code;
        }

        public int getTreasure_time() {
            return treasure_time;
        }

        public void setTreasure_time(int treasure_time) {
            this.treasure_time = treasure_time;
        }

        public int getQishu() {
            return qishu;
        }

        public void setQishu(int qishu) {
            this.qishu = qishu;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getDetail_big_pic() {
            return detail_big_pic;
        }

        public void setDetail_big_pic(String detail_big_pic) {
            this.detail_big_pic = detail_big_pic;
        }

        public String getDetail_pic() {
            return detail_pic;
        }

        public void setDetail_pic(String detail_pic) {
            this.detail_pic = detail_pic;
        }

        public String getDetail_small_pic() {
            return detail_small_pic;
        }

        public void setDetail_small_pic(String detail_small_pic) {
            this.detail_small_pic = detail_small_pic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getUsergold() {
            return usergold;
        }

        public void setUsergold(int usergold) {
            this.usergold = usergold;
        }
    }
}
