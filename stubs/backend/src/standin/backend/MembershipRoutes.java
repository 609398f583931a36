// Stand-in for the app's backend web API (not the real server): membership plans, extra lead credits
// (a-la-carte), prices with discounts and GST (CGST+SGST inside the seller's state, else IGST, by the
// billing pincode's state), orders, and payment through PayUmoney or CCAvenue. No gateway is reached
// and the gateway side answers unpaid: a PayUmoney success relay or the CCAvenue success address marks
// the order Failed, unless a test has called Backend.setGatewayPaid(true); then a plan or credits are
// granted when the relayed result (PayUmoney) or the success address (CCAvenue) reports success. A zero
// total needs no payment. Failed and cancelled payments stay as orders without a plan and can be paid
// again. Also order history, invoices, lead-credit usage history and the Elite membership enquiry.
// Catalogues: data.json "plans", "tax" (shared) and "plan_terms", "alakart", "discounts",
// "membership_offers", "payment_methods", "payu", "elite_proposal".
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.backend.Backend.Raw;
import standin.backend.Backend.Request;
import standin.backend.Backend.Router;
import standin.backend.Store.Grant;
import standin.backend.Store.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;

final class MembershipRoutes {
    private static final List<String> PERIODS = Arrays.asList("Monthly", "Quarterly", "Half Year", "Yearly");
    private static final String[] PERIOD_KEYS = {"monthly_price", "quarterly_price", "half_yearly_price", "yearly_price"};
    /** The app's own text for a failed payment (R.string.payment_failure_message), answered for an unpaid success. */
    private static final String PAYMENT_FAILED = "Payment failed. Please try again.";

    /** An order: a first plan ("membership"), a plan change ("upgrade") or extra lead credits ("alakart"). */
    static final class Order {
        int id, days, qty;
        String kind, txnid, product, status = "Pending", paymentRef = "", name, address, city, state, gstNo;
        JsonObject plan;
        Price price;
        User user;
        LocalDate created = LocalDate.now(), start, end;
    }

    static final class Price {
        double plan, ala, main, disc, sub, cgst, sgst, igst, grand;
        final List<Map<String, Object>> discounts = new ArrayList<>();
        final TreeSet<String> ids = new TreeSet<>();
    }

    private final Store s;
    private final Map<Integer, List<Order>> orders = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> earned = new HashMap<>();
    private final Map<Integer, List<String>> eliteEnquiries = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextOrder = 1;

    private MembershipRoutes(Store s) { this.s = s; }

    static void register(Router r, Store s) {
        MembershipRoutes m = new MembershipRoutes(s);
        // ---- plans and prices ----
        r.authed("GET", "getExpMembership", (q, u) -> {
            JsonObject a = m.alakart();
            return ok("", obj("plans", m.plans(), "alakart_features", List.of(obj("id", a.get("id").getAsInt(), "name", Store.str(a, "name"),
                            "ala_kart", 1, "ala_kart_price", String.valueOf(a.get("price").getAsInt()))),
                    "offer", s.list("membership_offers"), "min_alakart", 0, "first_name", u.firstName, "last_name", u.lastName, "default_flag", 0));
        });
        r.authed("POST", "postExpMemGstOffer", (q, u) -> m.offer(q, u, "membership"));
        r.authed("POST", "postExpMemOrderSummury", (q, u) -> m.summary(q, u, "membership"));
        r.authed("POST", "payment_methods", (q, u) -> ok("", s.list("payment_methods")));
        r.authed("POST", "postExpMembership", (q, u) -> m.purchase(q, u, "membership"));
        r.authed("GET", "upgrade_membership", (q, u) -> ok("", obj("plans", m.plans(), "offer", s.list("membership_offers"),
                "first_name", u.firstName, "last_name", u.lastName, "default_flag", 0)));
        r.authed("POST", "UpgradeMemGstOffer", (q, u) -> m.offer(q, u, "upgrade"));
        r.authed("POST", "UpgradeMemOrderSummury", (q, u) -> m.summary(q, u, "upgrade"));
        r.authed("POST", "purchase_membership", (q, u) -> m.purchase(q, u, "upgrade"));
        r.authed("GET", "alakart", (q, u) -> {
            if (!active(u)) return fail("Extra lead credits can be bought with an active membership plan.");
            JsonObject a = m.alakart();
            return ok("", obj("alakart_features", List.of(obj("id", a.get("id").getAsInt(), "name", Store.str(a, "name"), "ala_kart", 1,
                    "ala_kart_price", a.get("price").getAsDouble())), "min_alakart", a.get("min_qty").getAsInt(), "offer", s.list("membership_offers")));
        });
        r.authed("POST", "alakart_gst_offer", (q, u) -> m.offer(q, u, "alakart"));
        r.authed("POST", "alakart_order_summury", (q, u) -> m.summary(q, u, "alakart"));
        r.authed("POST", "purchase_alakart", (q, u) -> m.purchase(q, u, "alakart"));

        // ---- payment results ----
        for (String kind : new String[]{"member", "upgrade", "alakart"}) {
            r.authed("POST", kind + "payuSuccess", (q, u) -> m.relay(q, u, true));
            r.authed("POST", kind + "payuFail", (q, u) -> m.relay(q, u, false));
        }
        r.authed("POST", "payumoney_cancel", (q, u) -> {
            Order o = null;
            for (Order x : m.mine(u)) if ("Pending".equals(x.status) && x.product.equals(q.str("productname"))) o = x;
            if (o == null) return fail("No pending payment was found for this order.");
            o.status = "Cancelled";
            return ok("Your payment was cancelled. No plan or credits were added.", null);
        });
        r.authed("POST", "cc_avenue_cancel", (q, u) -> {
            int id = q.num("order_id", 0);
            Order o = null;
            for (Order x : m.mine(u)) if ("Pending".equals(x.status) && (id == 0 || x.id == id)) o = x;
            if (o == null) return fail("No pending payment was found for this order.");
            o.status = "Cancelled";
            return ok("Your payment was cancelled. No plan or credits were added.", null);
        });
        r.authed("POST", "repayExpMembership", (q, u) -> {
            Order o = m.order(u, q.num("order_id", 0));
            if (o == null) return fail("Order not found.");
            String refusal = repayRefusal(o, u);
            if (refusal != null) return fail(refusal);
            String pay = q.str("payment_id"), gw = q.str("payment_gateway");
            if (!(pay.equals("payu_money") && gw.equals("2")) && !(pay.equals("cc_avanue") && gw.equals("4"))) return fail("Select a payment method.");
            o.txnid = m.hex(10);
            o.status = "Pending";
            return ok("", pay.equals("payu_money") ? m.payu(o) : m.ccavenue(o, q.base));
        });
        // the stand-in's CCAvenue page: no way to pay, only fail or cancel; the success address pays only when the gateway side is set paid
        r.route("GET", "ccavenue/{txn}", q -> {
            Order o = m.byTxn(q.str("txn"));
            if (o == null) return Raw.html("<html><body><h3>Unknown payment.</h3></body></html>");
            String p = q.base + "/" + Backend.API + "ccavenue/" + o.txnid + "/";
            return Raw.html("<html><body><h3>CCAvenue (stand-in)</h3><p>" + o.product + "</p><p>Amount: INR " + money(o.price.grand) + "</p>"
                    + "<p><a href='" + p + "failure'>Fail</a> | <a href='" + p + "cancel'>Cancel</a></p></body></html>");
        });
        r.route("GET", "ccavenue/{txn}/{result}", q -> {
            Order o = m.byTxn(q.str("txn"));
            if (o == null || !"Pending".equals(o.status)) return Raw.html("<html><body><h3>This payment is closed.</h3></body></html>");
            String res = q.str("result");
            if (res.equals("success") && Backend.gatewayPaid) m.complete(o, "ccavenue-" + m.hex(4));
            else o.status = res.equals("cancel") ? "Cancelled" : "Failed";
            return Raw.html("<html><body><h3>Payment " + o.status + "</h3>" + ("Failed".equals(o.status) ? "<p>" + PAYMENT_FAILED + "</p>" : "") + "</body></html>");
        });

        // ---- plan, orders, usage ----
        r.authed("GET", "current_plan", (q, u) -> m.currentPlan(u));
        r.authed("POST", "order_history", (q, u) -> {
            List<Order> all = new ArrayList<>(m.mine(u));
            java.util.Collections.reverse(all);
            int offset = Math.max(0, q.num("offset", 0)), per = q.num("per_page", 12) > 0 ? q.num("per_page", 12) : 12;
            List<Object> page = new ArrayList<>();
            for (Order o : all.subList(Math.min(offset, all.size()), Math.min(offset + per, all.size()))) {
                Map<String, Object> item = m.orderInfo(o);
                item.put("id", o.id);
                item.put("repay_flag", repayRefusal(o, u) == null);
                item.put("invoice_flag", "Success".equals(o.status));
                item.put("invoice_url", q.base + "/" + Backend.API + "invoice_gen/" + o.id);
                page.add(item);
            }
            return ok("", obj("order", page, "ajaxMore", offset + page.size() < all.size()));
        });
        r.authed("GET", "order_details/{Id}", (q, u) -> {
            Order o = m.order(u, q.num("Id", 0));
            if (o == null) return fail("Order not found.");
            List<Object> names = new ArrayList<>(), feats = new ArrayList<>();
            if (o.plan != null) for (String f : m.features(o.plan)) names.add(obj("name", f));
            int credits = o.plan != null ? o.plan.get("lead_credits").getAsInt() + o.qty : o.qty;
            boolean current = active(u) && (o == m.planOrder(u) || (o.kind.equals("alakart") && "Success".equals(o.status) && !o.start.isBefore(u.plan.start)));
            int left = current ? Math.min(credits, u.plan.credits - u.plan.used) : 0;
            feats.add(obj("name", "Lead Credits", "plan_name", m.planName(o), "feature_value", "Success".equals(o.status) ? credits : 0, "remain_feature_value", left));
            return ok("", obj("order", m.orderInfo(o), "fetures_name", names, "fetures", feats));
        });
        r.authed("GET", "invoice_gen/{Id}", (q, u) -> {
            Order o = m.order(u, q.num("Id", 0));
            if (o == null || !"Success".equals(o.status)) return fail("No invoice: the order is not paid.");
            Price p = o.price;
            String text = "TAX INVOICE (stand-in)\nOrder: " + orderNo(o) + "\nDate: " + o.created.format(LookupRoutes.DATE) + "\nBilled to: " + o.name + ", "
                    + o.address + ", " + o.city + ", " + o.state + (o.gstNo.isEmpty() ? "" : "\nGSTIN: " + o.gstNo) + "\nItem: " + o.product
                    + "\nAmount: " + money(p.main) + "\nDiscount: " + money(p.disc) + "\nTaxable: " + money(p.sub) + "\nCGST: " + money(p.cgst)
                    + "\nSGST: " + money(p.sgst) + "\nIGST: " + money(p.igst) + "\nTotal: " + money(p.grand) + "\nTransaction: " + o.txnid + "\n";
            return new Raw("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        });
        r.authed("POST", "leadlog_history", (q, u) -> m.usage(q, u));

        // ---- Elite membership ----
        r.authed("GET", "elite_proposal", (q, u) -> ok("", s.data.get("elite_proposal")));
        r.authed("POST", "send_elite_proposal", (q, u) -> {
            JsonObject e = s.data.getAsJsonObject("elite_proposal");
            if (q.num("mem_plan_id", 0) != e.get("plan_id").getAsInt()) return fail("Please wait until the Elite plan details are loaded.");
            int i = PERIODS.indexOf(q.str("enquiry_for"));
            if (i < 0 || !e.has(PERIOD_KEYS[i]) || e.get(PERIOD_KEYS[i]).isJsonNull()) return fail("Select a plan period.");
            List<String> sent = m.eliteEnquiries.computeIfAbsent(u.id, k -> new ArrayList<>());
            if (sent.contains(q.str("enquiry_for"))) return fail("You have already enquired about the " + q.str("enquiry_for") + " Elite plan. Our team will contact you.");
            sent.add(q.str("enquiry_for"));
            return ok("Thank you. Our team will contact you about the " + q.str("enquiry_for") + " Elite plan.", null);
        });
    }

    // ---- pricing --------------------------------------------------------------------------------

    /** GST-offer data (no location yet: the whole GST as one amount). */
    private Object offer(Request q, User u, String kind) {
        Object[] p = price(q, u, kind, false);
        if (p[0] != null) return fail((String) p[0]);
        Price x = (Price) p[1];
        return ok("", obj("main_total", x.main, "sub_total", x.sub, "gst_price", round(x.cgst + x.sgst + x.igst), "grand_total", x.grand,
                "plan_total", x.plan, "ala_total", x.ala, "discount", x.discounts, "offer", s.list("membership_offers")));
    }

    private Object summary(Request q, User u, String kind) {
        Object[] p = price(q, u, kind, true);
        if (p[0] != null) return fail((String) p[0]);
        Price x = (Price) p[1];
        return ok("", obj("main_total", x.main, "sub_total", x.sub, "cgst_price", x.cgst, "sgst_price", x.sgst, "igst_price", x.igst,
                "grand_total", x.grand, "discount", x.discounts));
    }

    /** {refusal or null, Price, plan, days, state object}: the price of what the request asks for, from the stand-in's own catalogue. */
    private Object[] price(Request q, User u, String kind, boolean located) {
        JsonObject plan = null, state = null;
        int days = 0, qty = kind.equals("upgrade") ? 0 : q.num("qty", -1);
        double planPrice = 0;
        if (!kind.equals("alakart")) {
            plan = s.find("plans", "plan_id", q.str("hidden_plan_id"));
            if (plan == null) return new Object[]{"Select a membership plan."};
            JsonObject t = terms(plan);
            days = q.num("plan_days", 0);
            planPrice = days == 365 ? plan.get("price").getAsDouble() : days == 180 ? t.get("half_yearly_price").getAsDouble() : -1;
            if (planPrice < 0) return new Object[]{"This Plan is not available."};
            if (!Store.str(t, "updated_at").equals(q.str("plan_updated_at")) || Math.abs(planPrice - num(q, "hidden_plan_price")) > 0.005)
                return new Object[]{"The plan's price has changed. Please select the plan again."};
            if (kind.equals("upgrade") && active(u) && plan.get("price").getAsDouble() < u.plan.plan.get("price").getAsDouble())
                return new Object[]{"You can change only to the same or a higher plan than " + Store.str(u.plan.plan, "plan_name") + "."};
        } else if (!active(u)) {
            return new Object[]{"Extra lead credits can be bought with an active membership plan."};
        }
        JsonObject a = alakart();
        // the minimum applies to an order (summary, purchase); a price quote prices any quantity
        int min = kind.equals("alakart") && located ? a.get("min_qty").getAsInt() : 0;
        if (qty < min || qty > 10000) return new Object[]{qty < min ? "You can not buy less than " + min + " lead credits." : "Enter a valid number of lead credits."};
        if (qty > 0 && q.num("features_ids", 0) != a.get("id").getAsInt()) return new Object[]{"Unknown feature."};
        if (located) {
            JsonObject pin = s.find("pincodes", "pincode_id", q.str("pincode_id"));
            JsonObject city = pin == null ? null : s.find("cities", "id", Store.str(pin, "city_id"));
            state = city == null ? null : s.find("states", "id", Store.str(city, "state_id"));
            if (state == null) return new Object[]{"Enter a valid pincode."};
        }
        Price x = new Price();
        x.plan = planPrice;
        x.ala = round(qty * a.get("price").getAsDouble());
        x.main = round(x.plan + x.ala);
        for (JsonElement e : s.list("discounts")) {
            JsonObject d = e.getAsJsonObject();
            boolean onPlan = Store.str(d, "on").equals("plan");
            double base = onPlan ? x.plan : x.ala;
            if (base <= 0 || (!onPlan && qty < d.get("min_qty").getAsInt())) continue;
            double amount = round(base * d.get("percent").getAsDouble() / 100);
            x.disc = round(x.disc + amount);
            x.ids.add(Store.str(d, "discount_id"));
            x.discounts.add(obj("discount_id", d.get("discount_id").getAsInt(), "discount", amount, "discount_title", Store.str(d, "discount_title")));
        }
        x.sub = round(x.main - x.disc);
        JsonObject tax = s.data.getAsJsonObject("tax");
        if (state == null || !Store.str(state, "id").equals(Store.str(tax, "seller_state_id"))) {
            x.igst = round(x.sub * tax.get("igst").getAsDouble() / 100);
        } else {
            x.cgst = round(x.sub * tax.get("cgst").getAsDouble() / 100);
            x.sgst = round(x.sub * tax.get("sgst").getAsDouble() / 100);
        }
        x.grand = round(x.sub + x.cgst + x.sgst + x.igst);
        return new Object[]{null, x, plan, days, state};
    }

    // ---- orders and payment -----------------------------------------------------------------------

    private Object purchase(Request q, User u, String kind) {
        if (kind.equals("membership") && active(u)) return fail("You already have an active plan. Use Upgrade to change it.");
        Object[] p = price(q, u, kind, true);
        if (p[0] != null) return fail((String) p[0]);
        Price x = (Price) p[1];
        if (q.str("name").length() < 3) return fail("Enter a valid name.");
        if (q.str("address").length() < 3) return fail("Enter a valid address.");
        String gst = q.str("gst_no").toUpperCase();
        if (!gst.isEmpty() && !gst.matches("\\d{2}[A-Z0-9]{13}")) return fail("Enter a valid GST number.");
        TreeSet<String> sent = new TreeSet<>();
        for (String d : q.str("discount_id").split(",")) if (!d.trim().isEmpty() && !d.trim().equals("0")) sent.add(d.trim());
        boolean totalChanged = kind.equals("membership") ? q.num("grand_total_value", -1) != (int) x.grand
                : kind.equals("upgrade") && Math.abs(num(q, "grand_total_value") - x.grand) > 0.005;
        if (!sent.equals(x.ids) || totalChanged) return fail("The order total has changed. Please review the order summary again.");
        String pay = q.str("payment_id"), gw = q.str("payment_gateway");
        if (x.grand > 0 && !(pay.equals("payu_money") && gw.equals("2")) && !(pay.equals("cc_avanue") && gw.equals("4")))
            return fail("Select a payment method.");
        Order o = new Order();
        o.id = nextOrder++;
        o.kind = kind;
        o.user = u;
        o.plan = (JsonObject) p[2];
        o.days = (Integer) p[3];
        o.qty = kind.equals("upgrade") ? 0 : q.num("qty", 0);
        o.price = x;
        o.txnid = hex(10);
        o.name = q.str("name");
        o.address = q.str("address");
        o.gstNo = gst;
        o.state = Store.str((JsonObject) p[4], "text");
        o.city = Store.str(s.find("cities", "id", Store.str(s.find("pincodes", "pincode_id", q.str("pincode_id")), "city_id")), "text");
        o.product = planName(o) + " #" + o.id;
        mine(u).add(o);
        if (x.grand <= 0) {
            complete(o, "zero_checkout");
            return ok(kind.equals("alakart") ? o.qty + " lead credits have been added to your plan." : "Your " + planName(o) + " plan is active.", null);
        }
        return ok("", pay.equals("payu_money") ? payu(o) : ccavenue(o, q.base));
    }

    /** Why the order can't be paid again (repayExpMembership), or null when it can; order_history offers Repay by the same rule. */
    private static String repayRefusal(Order o, User u) {
        if ("Success".equals(o.status)) return "This order is already paid.";
        if (o.kind.equals("membership") && active(u)) return "You already have an active plan.";
        if (o.kind.equals("alakart") && !active(u)) return "Extra lead credits can be bought with an active membership plan.";
        return null;
    }

    private Map<String, Object> payu(Order o) {
        JsonObject k = s.data.getAsJsonObject("payu");
        String key = Store.str(k, "merchant_key"), amount = money(o.price.grand), email = o.user.email, first = o.name;
        String hash = sha512(key + "|" + o.txnid + "|" + amount + "|" + o.product + "|" + first + "|" + email + "|||||||||||" + Store.str(k, "salt"));
        return obj("hash", hash, "success_url", "", "fail_url", "", "payment_data", obj("amount", o.price.grand, "txnid", o.txnid,
                "phone", o.user.phone, "productname", o.product, "firstname", first, "email", email, "merchant_key", key));
    }

    private Map<String, Object> ccavenue(Order o, String base) {
        return obj("orderId", o.id, "production_url", base + "/" + Backend.API + "ccavenue/" + o.txnid);
    }

    /** A relayed PayUmoney result: success only when the gateway side is set paid and the route and the result's status both say so, for a pending order of this user. */
    private Object relay(Request q, User u, boolean success) {
        JsonObject b;
        try {
            b = new JsonParser().parse(q.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("Invalid payment result.");
        }
        if (b.has("nameValuePairs") && b.get("nameValuePairs").isJsonObject()) b = b.getAsJsonObject("nameValuePairs");
        Order o = byTxn(Store.str(b, "txnid"));
        if (o == null || o.user != u) return fail("Unknown transaction.");
        if ("Success".equals(o.status)) return ok("This payment is already recorded.", null);
        double amount;
        try {
            amount = b.has("amount") ? Double.parseDouble(Store.str(b, "amount")) : o.price.grand;
        } catch (NumberFormatException e) {
            amount = -1;
        }
        boolean paid = Backend.gatewayPaid && success && Store.str(b, "status").equalsIgnoreCase("success") && Math.abs(amount - o.price.grand) < 0.005;
        if (!paid) {
            o.status = "Failed";
            return success ? fail(PAYMENT_FAILED)
                    : ok("Your payment failed. No plan or credits were added; you can pay again from your orders.", null);
        }
        complete(o, Store.str(b, "mihpayid"));
        return ok(o.kind.equals("alakart") ? o.qty + " lead credits have been added to your plan." : "Payment successful. Your " + planName(o) + " plan is active.", null);
    }

    /** A paid order: the plan is granted (Store.grantPlan, with the term's days, extra credits and unused credits carried over) or credits added. */
    private void complete(Order o, String ref) {
        User u = o.user;
        o.status = "Success";
        o.paymentRef = ref;
        LocalDate today = LocalDate.now();
        if (o.kind.equals("alakart")) {
            if (active(u)) u.plan.credits += o.qty;
            o.start = today;
            o.end = active(u) ? u.plan.end : today;
        } else {
            int carry = active(u) ? Math.max(0, u.plan.credits - u.plan.used) : 0;
            if (!u.email.isEmpty()) s.grantPlan(u.email, Store.str(o.plan, "plan_id"));
            int credits = o.plan.get("lead_credits").getAsInt() + o.qty + carry;
            u.plan = new Grant(o.plan, today, today.plusDays(o.days), credits);
            o.start = today;
            o.end = u.plan.end;
        }
        earned.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, obj("link_id", o.id, "link_tag", "order", "plan_history_date", today.format(LookupRoutes.DATE),
                "valid_till_date", o.end.format(LookupRoutes.DATE), "plan_types", planName(o),
                "usage_amount", String.valueOf(o.plan != null ? o.plan.get("lead_credits").getAsInt() + o.qty : o.qty), "usage_type", "EARNED"));
    }

    private Object currentPlan(User u) {
        if (!active(u)) return fail("You do not have an active membership plan.");
        Grant g = u.plan;
        Order last = planOrder(u);
        List<Object> alakart = new ArrayList<>();
        long total = ChronoUnit.DAYS.between(g.start, g.end), gone = ChronoUnit.DAYS.between(g.start, LocalDate.now());
        for (Order o : mine(u)) {
            if (!"Success".equals(o.status)) continue;
            if (o.kind.equals("alakart") && !o.start.isBefore(g.start))
                alakart.add(obj("start_date", o.start.format(LookupRoutes.DATE), "end_date", g.end.format(LookupRoutes.DATE), "city", o.city, "state", o.state,
                        "amount", money(o.price.grand), "qty", o.qty, "current_val", (int) gone, "max_val", (int) total));
        }
        List<Object> feats = new ArrayList<>();
        for (String f : features(g.plan)) feats.add(obj("val", f.equals("Lead Credits") ? g.credits + " Lead Credits" : f));
        Map<String, Object> order = last == null ? obj("order_id", "", "payment_transaction_id", "", "total", "", "subtotal", "", "discount", "", "subtotal_discount", "")
                : orderInfo(last);
        return ok("", obj("plan", obj("plan_name", Store.str(g.plan, "plan_name"), "start_date", g.start.format(LookupRoutes.DATE), "end_date", g.end.format(LookupRoutes.DATE),
                        "max_val", (int) total, "current_val", (int) Math.min(gone, total)),
                "credis", obj("total_lead", String.valueOf(g.credits), "avail", String.valueOf(g.credits - g.used), "used", String.valueOf(g.used)),
                "order", order, "lead_credits_with_plan", g.plan.get("lead_credits").getAsInt(), "fetures", feats, "alakart_order_details", alakart));
    }

    /** Credits earned (orders), used (leads unlocked, by the lead's credit cost) and expired, newest first. */
    private Object usage(Request q, User u) {
        List<Map<String, Object>> all = new ArrayList<>(earned.getOrDefault(u.id, new ArrayList<>()));
        Grant g = u.plan;
        String till = g == null ? "" : g.end.format(LookupRoutes.DATE), planName = g == null ? "" : Store.str(g.plan, "plan_name");
        for (int i = u.viewedLeads.size() - 1; i >= 0; i--) {
            JsonObject l = s.find("leads", "id", String.valueOf(u.viewedLeads.get(i)));
            int cost = 0;
            if (l != null && l.has("credits")) for (Map.Entry<String, JsonElement> c : l.getAsJsonObject("credits").entrySet()) cost += c.getValue().getAsInt();
            all.add(0, obj("link_id", u.viewedLeads.get(i), "link_tag", "lead", "plan_history_date", "", "valid_till_date", till,
                    "plan_types", planName, "usage_amount", String.valueOf(cost), "usage_type", "USED"));
        }
        if (g != null && g.end.isBefore(LocalDate.now()))
            all.add(0, obj("link_id", 0, "link_tag", "plan", "plan_history_date", till, "valid_till_date", till, "plan_types", planName,
                    "usage_amount", String.valueOf(g.credits - g.used), "usage_type", "EXPIRED"));
        int offset = Math.max(0, q.num("offset", 0));
        List<Map<String, Object>> page = all.subList(Math.min(offset, all.size()), Math.min(offset + 12, all.size()));
        return ok("", obj("user_plan_array", page, "ajaxMore", offset + page.size() < all.size(),
                "sum_credit", obj("link_id", "0", "link_tag", "", "plan_history_date", LocalDate.now().format(LookupRoutes.DATE), "valid_till_date", till,
                        "plan_types", planName, "usage_amount", String.valueOf(active(u) ? g.credits - g.used : 0), "usage_type", "AVAILABLE")));
    }

    // ---- helpers ------------------------------------------------------------------------------------

    private List<Object> plans() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.list("plans")) {
            JsonObject p = e.getAsJsonObject(), t = terms(p);
            List<Object> profile = new ArrayList<>();
            for (String f : features(p)) if (!f.equals("Lead Credits")) profile.add(obj("feature_name", f));
            double yearly = p.get("price").getAsDouble();
            out.add(obj("plan_id", p.get("plan_id").getAsInt(), "plan_name", Store.str(p, "plan_name"), "sort_info", Store.str(t, "sort_info"),
                    "lead_credit", Store.str(p, "lead_credits"), "updated_at", Store.str(t, "updated_at"),
                    "yearly_price", yearly, "actual_yearly_price", t.get("actual_yearly_price").getAsDouble(),
                    "half_yearly_price", t.get("half_yearly_price").getAsDouble(), "actual_half_yearly_price", t.get("actual_half_yearly_price").getAsDouble(),
                    "starting_price", round(yearly / 12),
                    "group", List.of(obj("title", "Leads", "feature", List.of(obj("feature_name", "Lead Credits"))), obj("title", "Profile", "feature", profile))));
        }
        return out;
    }

    /** A plan's feature names: "Lead Credits" and the plan's details other than its credit line. */
    private List<String> features(JsonObject plan) {
        List<String> out = new ArrayList<>(List.of("Lead Credits"));
        for (JsonElement d : plan.getAsJsonArray("detail")) if (!d.getAsString().toLowerCase().contains("lead credit")) out.add(d.getAsString());
        return out;
    }

    private Map<String, Object> orderInfo(Order o) {
        boolean paid = "Success".equals(o.status);
        return obj("plan_name", planName(o), "order_id", orderNo(o), "payment_transaction_id", paid ? o.txnid : "",
                "start_date", paid ? o.start.format(LookupRoutes.DATE) : "", "end_date", paid ? o.end.format(LookupRoutes.DATE) : "",
                "total", money(o.price.grand), "subtotal", money(o.price.main), "discount", money(o.price.disc), "subtotal_discount", money(o.price.sub),
                "status", o.status);
    }

    private String planName(Order o) {
        return o.plan == null ? "Lead credits (" + o.qty + ")" : Store.str(o.plan, "plan_name") + (o.days == 180 ? " (6 months)" : " (12 months)");
    }

    private static String orderNo(Order o) { return String.format("ORD%06d", o.id); }

    private JsonObject terms(JsonObject plan) { return s.data.getAsJsonObject("plan_terms").getAsJsonObject(Store.str(plan, "plan_id")); }

    private JsonObject alakart() { return s.data.getAsJsonObject("alakart"); }

    /** The paid order that granted the user's current plan, or null. */
    private Order planOrder(User u) {
        Order last = null;
        for (Order o : mine(u)) if (active(u) && "Success".equals(o.status) && !o.kind.equals("alakart") && o.plan == u.plan.plan) last = o;
        return last;
    }

    private List<Order> mine(User u) { return orders.computeIfAbsent(u.id, k -> new ArrayList<>()); }

    private Order order(User u, int id) {
        for (Order o : mine(u)) if (o.id == id) return o;
        return null;
    }

    private Order byTxn(String txn) {
        for (List<Order> l : orders.values()) for (Order o : l) if (o.txnid.equals(txn) && !txn.isEmpty()) return o;
        return null;
    }

    static boolean active(User u) { return u.plan != null && !u.plan.end.isBefore(LocalDate.now()); }

    private static double num(Request q, String key) {
        try {
            return Double.parseDouble(q.str(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static String money(double v) { return String.format("%.2f", v); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha512(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
