package stubs.services

import com.google.gson.JsonObject
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Google reverse geocoding: the nearest known place within the seed's radius of "lat,lng". */
class GeocodeService : StubService {

    private val seed = Seed.json("geocode/places.json").asJsonObject
    private val places = seed["places"].asJsonArray.map { it.asJsonObject }
    private val radiusKm = seed["radius_km"].asDouble

    override fun register(router: Router) {
        router.get("/geocode/geocode/json") { request ->
            if (request.query["key"].isNullOrBlank())
                return@get json(mapOf("results" to emptyList<Any>(), "status" to "REQUEST_DENIED", "error_message" to "You must use an API key."))
            val point = request.query["latlng"].orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
            if (point.size != 2 || point[0] !in -90.0..90.0 || point[1] !in -180.0..180.0)
                return@get json(mapOf("results" to emptyList<Any>(), "status" to "INVALID_REQUEST"))
            val nearest = places.map { it to distanceKm(point[0], point[1], it["lat"].asDouble, it["lng"].asDouble) }
                .filter { it.second <= radiusKm }.minByOrNull { it.second }?.first
                ?: return@get json(mapOf("results" to emptyList<Any>(), "status" to "ZERO_RESULTS"))
            // Only the one nearest seeded place comes back, with no geometry or place_id; Google
            // usually returns several results, each carrying both.
            json(mapOf("results" to listOf(result(nearest)), "status" to "OK"))
        }
    }

    private fun result(place: JsonObject) = mapOf(
        "formatted_address" to place.str("formatted_address"),
        "address_components" to place["components"].asJsonArray.map { c ->
            val parts = c.asJsonArray.map { it.asString }
            mapOf("long_name" to parts[0], "short_name" to parts[1], "types" to listOf(parts[2], "political"))
        }
    )

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }
}
