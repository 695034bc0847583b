package com.obvirel.zusanjiao.addressTool;

import java.util.List;

/**
 * A province of the bundled address file (assets/address.json): name, disId and its cities.
 * Cities and counties are both ChildrenBeanX. status marks the row picked in AreaPickerView.
 */
public class AddressBean {

    private String name;
    private String disId;
    private boolean status;
    private List<ChildrenBeanX> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisId() {
        return disId;
    }

    public void setDisId(String disId) {
        this.disId = disId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * A city (children = its counties) or a county (no children).
     */
    public static class ChildrenBeanX {

        private String name;
        private String disId;
        private boolean status;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDisId() {
            return disId;
        }

        public void setDisId(String disId) {
            this.disId = disId;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }
    }
}
