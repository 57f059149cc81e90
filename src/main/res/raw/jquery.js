// The few jQuery calls that script.js makes: $(selector) with on, val and text, and $.post.
function $(selector) {
    var el = document.querySelector(selector);
    return {
        on: function (name, fn) { el.addEventListener(name, fn); return this; },
        val: function () { return el.value; },
        text: function (t) { el.textContent = t; return this; }
    };
}
$.post = function (url, data, done) {
    var body = new URLSearchParams(data);
    fetch(url, { method: 'POST', body: body }).then(function (r) { return r.text(); }).then(done);
};
