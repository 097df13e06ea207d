package stubs.services

import stubs.Request
import stubs.Response
import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.json
import java.util.Base64

/** HulkApps Instagram feed, called with the app emblem; also serves the feed's pictures. */
class HulkAppsService : StubService {

    private val feed = Seed.json("hulkapps/instagram.json").asJsonObject["feed"].asJsonArray.map { it.asJsonObject }

    override fun register(router: Router) {
        router.get("/hulkapps/api/instagram_feed") { request ->
            if (!hasAppEmblem(request)) AddonCatalogue.error(401, "Unauthenticated")
            else json(mapOf("data" to feed.map {
                mapOf(
                    "id" to it.str("id"), "caption" to it.str("caption"), "media_type" to it.str("media_type"),
                    "media_url" to AddonCatalogue.base(request) + "hulkapps/media/" + it.str("media"), "permalink" to it.str("permalink")
                )
            }))
        }
        // Every name gives the same 1×1 PNG, while the real feed links each post to its own media.
        router.get("/hulkapps/media/{name}") { placeholderPicture() }
    }
}

/** A 1×1 picture, standing in for any media file a stub names. */
internal fun placeholderPicture(): Response = Response(
    200,
    Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="),
    "image/png"
)
