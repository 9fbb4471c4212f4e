/*
 * Holds an image, a measurement unit and a list of Sku objects for reading. Fields are set only in
 * the constructor, there are getters and no setters, and the given list reference is stored as is.
 */
package com.cylero.news.ui.moretype;

import com.wuhenzhizao.sku.bean.Sku;

import java.util.List;

//多规格产品: ProductSkuDialog 的数据
public class Product {
    private String mainImage;
    private String measurementUnit;
    private List<Sku> skus;

    public Product(String mainImage, long id, String measurementUnit, int status, List<Sku> skus) {
        this.mainImage = mainImage;
        this.measurementUnit = measurementUnit;
        this.skus = skus;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public List<Sku> getSkus() {
        return skus;
    }
}
