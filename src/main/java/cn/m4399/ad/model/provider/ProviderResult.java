/*
 * Collects the materials of a reply. parse walks the "ads" array and builds an ImageMaterial or a
 * VideoMaterial for each entry by its type, keeping reply order. AdProvider takes the first of
 * them for a single unit.
 */
package cn.m4399.ad.model.provider;

import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.ad.model.material.ImageMaterial;
import cn.m4399.ad.model.material.VideoMaterial;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads of a provider's reply, each built as the material of its type.
 */
public class ProviderResult {
    private final List<AdMaterial> materials = new ArrayList<>();

    public boolean checkCode(int expected, JSONObject response) {
        // A missing code reads as 199, so it fails any expected value other than 199.
        return response.optInt("code", 199) == expected;
    }

    public void parse(JSONObject response) {
        JSONArray ads = response.optJSONArray("ads");
        // A missing "ads" array leaves the list empty. Entries of any other type are skipped.
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            int type = ad.optInt("type");
            if (type == AdMaterial.MATERIAL_TYPE_IMG) {
                materials.add(new ImageMaterial(ad));
            } else if (type == AdMaterial.MATERIAL_TYPE_VIDEO) {
                materials.add(new VideoMaterial(ad));
            }
        }
    }

    public List<AdMaterial> getMaterials() {
        return materials;
    }
}
