(function () {
  if (window.AndroidBridgeCallbacks) return;
  var pending = {};
  var nextId = 0;
  window.AndroidBridgeCallbacks = {
    resolve: function (id, result) {
      var callback = pending[id];
      delete pending[id];
      if (!callback) return;
      if (result && result.error) callback.reject(new Error(result.error));
      else callback.resolve(result);
    }
  };
  window.DistrictBridge = {
    call: function (name, params) {
      var id = String(++nextId);
      return new Promise(function (resolve, reject) {
        pending[id] = { resolve: resolve, reject: reject };
        AndroidBridge.postMessage(name, id, JSON.stringify(params || {}));
      });
    },
    insets: function () {
      return JSON.parse(AndroidBridge.getInsets());
    }
  };
  function ready() {
    AndroidBridge.pageLoaded();
  }
  if (document.readyState === 'loading') document.addEventListener('DOMContentLoaded', ready);
  else ready();
})();
