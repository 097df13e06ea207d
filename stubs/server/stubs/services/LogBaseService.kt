package stubs.services

import stubs.Router
import stubs.Seed
import stubs.StubService
import stubs.gson
import stubs.html

/**
 * Stand-in for the in-store pickup / local delivery (LogBase) page the cart shows in a web view
 * (AppFeatures.urlLogBase, "?shop=<handle>.myshopify.com"). A store with pickup locations gets a
 * page whose script answers the app's call loadInStorePickupLocalDelivery(shop, cart) with the
 * choices; the customer's pick goes back through LogBase.onInStorePickupLocalDelivery(json) as
 * {type, location{name,address1,address2,city,zip,country}, date, time} (null for shipping).
 * Other stores get 404, and the cart keeps the web view hidden.
 */
class LogBaseService : StubService {

    private val locations = Seed.json("logbase/locations.json").asJsonObject

    override fun register(router: Router) {
        router.get("/logbase") { request ->
            val handle = request.query["shop"].orEmpty().removeSuffix(".myshopify.com")
            val stores = locations.getAsJsonArray(handle)
                ?: return@get html("<html><body><p>In-store pickup is not set up for this store.</p></body></html>", 404)
            html(page(gson.toJson(stores)))
        }
    }

    private fun page(stores: String) = """<!DOCTYPE html>
<html><head><meta name="viewport" content="width=device-width, initial-scale=1"><title>Pickup or delivery</title></head>
<body style="font-family:sans-serif;margin:8px">
<h3>Pickup or delivery</h3>
<div id="summary">Waiting for the cart…</div>
<div id="options"></div>
<script>
var stores = $stores;
function send(result) {
  if (window.LogBase) LogBase.onInStorePickupLocalDelivery(result == null ? null : JSON.stringify(result));
}
function pick(i) {
  var today = new Date().toISOString().substring(0, 10);
  send({type: "pickup", location: stores[i], date: today, time: "10:00-18:00"});
  document.getElementById("summary").textContent = "Pickup at " + stores[i].name;
}
function ship() {
  send(null);
  document.getElementById("summary").textContent = "Shipping to your address";
}
function loadInStorePickupLocalDelivery(shop, cart) {
  var count = 0;
  (cart.items || []).forEach(function (item) { count += item.quantity; });
  document.getElementById("summary").textContent = count + " item(s) from " + shop;
  var html = '<label><input type="radio" name="choice" onclick="ship()" checked> Ship to my address</label><br>';
  stores.forEach(function (store, i) {
    html += '<label><input type="radio" name="choice" onclick="pick(' + i + ')"> Pick up at ' + store.name + ', ' + store.address1 + ', ' + store.city + '</label><br>';
  });
  document.getElementById("options").innerHTML = html;
}
</script>
</body></html>"""
}
