/*
 * A location that Gson fills from the JSON keys named in @SerializedName: titles, entity
 * coordinates, nearby points of interest, and snapping and prompt settings. The fields are mutable
 * so callers can fill or change them, and two private flags are written only through their
 * setters. The class and its nested types are Serializable, so a location can travel in a Bundle.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZomatoLocation : Serializable {
    @SerializedName("poi_id") var poiId: Int? = null
    @SerializedName("display_title") var displayTitle: String? = null
    @SerializedName("display_subtitle") var displaySubtitle: String? = null
    @SerializedName("entity_name") var entityName: String? = null
    @SerializedName("entity_title") var entityTitle: String? = null
    @SerializedName("entity_subtitle") var entitySubtitle: String? = null
    /**
     * The class has a no-argument constructor, so these initializers run and a missing key leaves
     * 0.0. LocationHelper.updateLocation copies both values into its static latitude and
     * longitude.
     */
    @SerializedName("entity_latitude") var entityLatitude: Double = 0.0
    @SerializedName("entity_longitude") var entityLongitude: Double = 0.0
    @SerializedName("pois") var pois: List<POIData>? = null
    @SerializedName("address_template") var addressTemplate: String? = null
    @SerializedName("order_location") var orderLocation: Int = 0
    @SerializedName("place") var place: String? = null
    @SerializedName("city") var city: String? = null
    @SerializedName("icon") var icon: String? = null
    @SerializedName("distance_text") var distanceText: String? = null
    @SerializedName("snapping_config") var snappingConfig: SnappingConfig? = null
    @SerializedName("location_prompt") var locationPrompt: LocationPrompt? = null
    /**
     * Private with setters only; Gson still reads and writes them by reflection.
     */
    @SerializedName("is_map_flow") private var mapFlow = false
    @SerializedName("action_type") private var actionType: String? = null

    fun setMapFlow(mapFlow: Boolean) {
        this.mapFlow = mapFlow
    }

    fun setActionType(actionType: String?) {
        this.actionType = actionType
    }

    /**
     * should_snap defaults to false, and snapping_distance stays null when absent.
     */
    data class SnappingConfig(
        @SerializedName("should_snap") val shouldSnap: Boolean = false,
        @SerializedName("snapping_distance") val snappingDistance: Double? = null
    ) : Serializable

    data class LocationPrompt(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null
    ) : Serializable
}
