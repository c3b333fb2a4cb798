// MRT map page: marks stations picked on the map or in the app and reports map taps to the app
// through the "Android" interface (onSelectMrt, onDeselectMrt, showToolTip, onMapViewCreated).
(function () {
    var SELECTED = "selected";

    function stationIds(text) {
        return (text || "").split(",").map(function (s) { return s.trim(); }).filter(function (s) { return s.length > 0; });
    }

    // The stations drawn for one code: a code may be one of several in an interchange's id.
    function stationsFor(code) {
        return $(".station").filter(function () {
            return this.id.split(" ").indexOf(code) >= 0;
        });
    }

    function mark(code, selected) {
        stationsFor(code).each(function () {
            var circle = $(this).find("circle");
            if (selected) {
                $(this).addClass(SELECTED);
                circle.attr("fill", circle.attr("stroke"));
            } else {
                $(this).removeClass(SELECTED);
                circle.attr("fill", "#FFFFFF");
            }
        });
    }

    window.selectMrtFromNative = function (ids) {
        stationIds(ids).forEach(function (code) { mark(code, true); });
    };

    window.deSelectMrtFromNative = function (ids) {
        stationIds(ids).forEach(function (code) { mark(code, false); });
    };

    window.resetAll = function () {
        $(".station").each(function () {
            $(this).removeClass(SELECTED);
            $(this).find("circle").attr("fill", "#FFFFFF");
        });
    };

    window.scrollToCenter = function () {
        var container = $(".container");
        var svg = $("#mrt_map");
        container.scrollLeft(Math.max(0, (svg.width() - container.width()) / 2));
        container.scrollTop(Math.max(0, (svg.height() - container.height()) / 2));
    };

    $(function () {
        $(".station").on("click", function () {
            var codes = this.id.split(" ");
            var selected = !$(this).hasClass(SELECTED);
            codes.forEach(function (code) { mark(code, selected); });
            // The app splits the id on whitespace, so an interchange reports all its codes at once.
            if (window.Android) {
                if (selected) {
                    window.Android.onSelectMrt(this.id);
                } else {
                    window.Android.onDeselectMrt(this.id);
                }
            }
        });
        window.scrollToCenter();
        if (window.Android) {
            window.Android.onMapViewCreated();
            window.Android.showToolTip();
        }
    });
})();
